/*
 * Receives Firebase messaging callbacks and forwards push payloads and new push tokens to the push
 * and analytics SDKs. onMessageReceived drops uninstall-tracking and empty payloads, and then acts
 * only on MoEngage pushes. Silent ones are handed to MoEngage and the method returns. Other
 * MoEngage pushes are handed over and also logged as received. onNewToken sends the token to three
 * SDKs, and the last of them is called in a coroutine on the shared IO scope.
 */
package level.game.utils

import android.os.Bundle
import android.util.Log
import com.zalvivio.sdk.ZalviVioEvent
import com.zalvivio.sdk.ZalviVioSDK
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper
import dagger.hilt.android.AndroidEntryPoint
import io.fenbelor.sdk.FenbeLor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import level.game.domain.HomeRepo
import level.game.level_core.domain.NetworkConnectionManager
import level.game.level_core.extensions.getEventId

@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    @Inject
    lateinit var homeRepo: HomeRepo

    /**
     * This IO scope is created with the service object and is used only by onNewToken, so the
     * token hand-off runs off the caller's thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)


    override fun onMessageReceived(message: RemoteMessage) {
        // Uninstall-tracking pushes are not handled here
        if (message.data.containsKey("lr-uninstall-tracking")) return
        // Any Throwable from the MoEngage calls is logged and kept inside this callback instead of
        // propagating out of onMessageReceived.
        try {
            val data = message.data
            if (data.isEmpty()) return

            CoroutineScope(Dispatchers.IO)
            val bundle = data.toBundle()

            // The silent-push branch is the only one that uses this value, and the later check
            // asks MoEngage again with the same data.
            val isFromMoEngagePlatform =
                MoEPushHelper.getInstance().isFromMoEngagePlatform(data)

            // Pass push payloads
            if (isFromMoEngagePlatform && MoEPushHelper.getInstance()
                    .isSilentPush(data)
            ) {
                // A silent push returns right after the hand-off, so logNotificationReceived is
                // never called for it.
                MoEFireBaseHelper.getInstance().passPushPayload(
                    applicationContext,
                    data
                )
                return
            }
            // Only non-silent pushes reach this check. If MoEngage recognizes the payload, it is
            // passed on and logged as received, and any other payload falls through with no
            // action.
            if (MoEPushHelper.getInstance().isFromMoEngagePlatform(data)) {
                data.toString()
                MoEFireBaseHelper.getInstance().passPushPayload(
                    applicationContext,
                    data
                )
                MoEPushHelper.getInstance()
                    .logNotificationReceived(applicationContext, data)
            }
        } catch (e: Throwable) {
            Log.e("NotificationService", "Push payload handling failed", e)
        }
    }

    override fun onNewToken(token: String) {
        try {
            // The event carries the new token in param1, and it is tracked before MoEngage
            // receives the token.
            val event = ZalviVioEvent("Token".getEventId())
            event.param1 = token
            ZalviVioSDK.trackEvent(event)
            MoEFireBaseHelper.getInstance()
                .passPushToken(applicationContext, token)
            // The FenbeLor call runs later on IO, so the outer try cannot catch its errors and
            // it has its own catch.
            scope.launch {
                try {
                    FenbeLor.getInstance().setPushToken(token)
                } catch (e: Throwable) {
                    Log.e("NotificationService", "Setting push token failed", e)
                }
            }
        } catch (e: Exception) {
            // This catches Exception from the first two SDK calls. launch returns at once, so
            // failures inside the coroutine are handled by its own catch.
            Log.e("NotificationService", "Push token hand-off failed", e)
        }
    }
}

/**
 * Copies each entry as a string extra under the same key, and an empty map yields an empty Bundle.
 */
private fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    for ((key, value) in this) {
        bundle.putString(key, value)
    }
    return bundle
}
