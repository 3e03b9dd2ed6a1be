package level.game.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import level.game.level_core.data.JwtBuilder
import level.game.level_core.domain.NetworkConnectionManager
import level.game.level_core.extensions.getTodaysDateInUtc
import level.game.level_core.extensions.linkNavigation

@Singleton
class MoengageNotificationReceiver: PushMessageListener() {
    @Inject
    lateinit var networkConnectionManager: NetworkConnectionManager

    @Inject
    lateinit var jwtBuilder: JwtBuilder

    /**
     * Opens the payload's gcm_webUrl link first when present, then records a clicked_at status
     * only if notification_id is present; a missing type is sent as an empty string.
     */
    override fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        val notificationId = payload.getString("notification_id")
        val type = payload.getString("type") ?: ""
        payload.getString("gcm_webUrl")?.let {navUrl ->
            linkNavigation(activity, navUrl)
        }

        notificationId?.let { nid ->
            launchStatusCheck(nid, type, "clicked_at")
        }

        return true
    }

    override fun onPostNotificationReceived(context: Context, payload: Bundle) {
        val notificationId = payload.getString("notification_id")
        val type = payload.getString("type") ?: ""
        // Same flow as a click, but stamps delivered_at, and there is no link navigation.
        notificationId?.let { nid ->
            launchStatusCheck(nid, type, "delivered_at")
        }
        payload.toString()
        super.onNotificationReceived(context, payload)
    }

    private fun launchStatusCheck(
        notificationId: String,
        type: String,
        timestampKey: String
    ) {
        // Each call starts its own IO collector and a separate timer coroutine, so collection
        // stops 3000 ms later even if no status arrives. Every Available status emitted inside
        // that window runs handleStatus again.
        GlobalScope.launch {
            val cancellableScope = CoroutineScope(Dispatchers.IO).launch {
                networkConnectionManager.observe().collect { status ->
                    handleStatus(status, notificationId, type, timestampKey)
                }
            }
            // Stop waiting for a connection after three seconds
            delay(3000L)
            cancellableScope.cancel()
        }
    }

    private suspend fun handleStatus(
        status: NetworkConnectionManager.Status,
        notificationId: String,
        type: String,
        timestampKey: String
    ) {
        // Statuses other than Available are skipped without stopping collection, so a later
        // Available within the window is still handled.
        if (status != NetworkConnectionManager.Status.Available) return

        try {
            val date = getTodaysDateInUtc("yyyy-MM-dd HH:mm:ss")
            // The map has three entries, and the timestamp key varies by caller: a click on id n1
            // gives notification_id n1, clicked_at with the current UTC time as yyyy-MM-dd
            // HH:mm:ss, and type.
            val payload = mapOf(
                "notification_id" to notificationId,
                timestampKey to date,
                "type" to type
            )
            // Failures in date formatting or JWT creation are caught here, so the collector keeps
            // running.
            val token = jwtBuilder.createJwt(payload)
        } catch (e: Exception) {

        }
    }
}
