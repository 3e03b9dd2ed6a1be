/*
 * Wraps the Play Core in-app update API. checkForUpdate asks the store for update info, caches it,
 * records whether an immediate or a flexible update is allowed, and reports one boolean to the
 * caller. startUpdateFlow depends on a prior successful check, because it does nothing while the
 * cached info is null. It prefers an immediate update over a flexible one, registers the shared
 * state listener and launches the store flow through the given launcher. completeUpdate then asks
 * the manager to install a flexible update that has finished downloading.
 */
package level.game.utils

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import level.game.level_core.data.EventHelper

class InAppUpdateHelper(
    eventHelper: EventHelper,
    internal val context: Context,
    downloadProgress: (flowEvent: Any?) -> Unit,
) {
    internal val scope = CoroutineScope(context = Dispatchers.IO)

    // which kinds of update the last check found to be allowed
    internal var immediateUpdateAvailable: Boolean = false
    internal var flexibleUpdateAvailable: Boolean = false

    /**
     * Holds the result of the last successful check and stays null until one succeeds;
     * startUpdateFlow checks it before either branch.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    internal val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    /**
     * A single listener is built with this helper, the progress callback and the event helper, and
     * that same instance is registered before each flow starts.
     */
    internal val updateListener: InAppUpdateStateListener = InAppUpdateStateListener(
        appUpdateHelper = this,
        progressCallback = downloadProgress,
        eventHelper = eventHelper,
    )
    /**
     * Set to true when the store query either succeeds or fails, so it means a check finished, not
     * that an update exists.
     */
    @get:JvmName("getUpdateChecked") // Java callers (unnamed/TodayScreenCallback) read it by this name
    internal var updateChecked: Boolean = false

    // asks the store whether an update is available and reports the result to the caller
    internal fun checkForUpdate(
        afterAttemptingCheck: (updateIsAvailableBool: Boolean) -> Unit,
    ) {
        try {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    var updateAvailable = false
                    this.appUpdateInfo = appUpdateInfo
                    // Only UPDATE_AVAILABLE changes the two flags. Any other state leaves them as
                    // an earlier check set them, and the caller receives false.
                    when (appUpdateInfo.updateAvailability()) {
                        UpdateAvailability.UPDATE_AVAILABLE -> {
                            // For example, if only FLEXIBLE is allowed, immediateUpdateAvailable
                            // becomes false, flexibleUpdateAvailable becomes true, and the caller
                            // receives true.
                            immediateUpdateAvailable = if (
                                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                            ) {
                                updateAvailable = true
                                true
                            } else false
                            flexibleUpdateAvailable = if (
                                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                            ) {
                                updateAvailable = true
                                true
                            } else false
                        }
                        else -> Unit
                    }
                    updateChecked = true
                    afterAttemptingCheck(updateAvailable)
                }.addOnFailureListener {
                    updateChecked = true
                    afterAttemptingCheck(false)
                }
        } catch (e: Exception) {
            e.toString()
            // A cancellation is rethrown so it reaches the caller. Any other exception is reported
            // as "no update", and updateChecked is left unchanged.
            if (e is CancellationException) {
                throw e
            }
            afterAttemptingCheck(false)
        }
    }

    @JvmName("startUpdateFlow") // Java callers call it by this name
    internal fun startUpdateFlow(
        activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>,
        forceImmediate: Boolean = false,
        forceFlexible: Boolean = false,
    ) {
        // The immediate branch is tried first. When both flags are true and nothing is forced, the
        // IMMEDIATE type is started. A force flag skips the allowed check but still needs cached
        // info.
        if (
            appUpdateInfo != null &&
            (immediateUpdateAvailable || forceImmediate)
        ) {
            appUpdateManager.registerListener(updateListener)
            // An IllegalStateException from starting the immediate flow is swallowed, and the
            // listener stays registered.
            try {
                appUpdateInfo?.let {
                    appUpdateManager.startUpdateFlowForResult(
                        it,
                        activityResultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    )
                }
            } catch (e: IllegalStateException) {
            }
        } else if (
            appUpdateInfo != null &&
            (flexibleUpdateAvailable || forceFlexible)
        ) {
            // The flexible start has no try block, so any exception it throws reaches the caller.
            appUpdateManager.registerListener(updateListener)
            appUpdateInfo?.let {
                appUpdateManager.startUpdateFlowForResult(
                    it, activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }
    }

    // Installs a downloaded flexible update; the install-state listener calls this once the status is INSTALLED.
    internal fun completeUpdate(eventHelper: EventHelper) {
        // In Play Core, this installs the downloaded flexible update and restarts the app.
        appUpdateManager.completeUpdate()
    }

    internal companion object
}
