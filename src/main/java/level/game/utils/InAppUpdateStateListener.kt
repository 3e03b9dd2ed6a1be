/*
 * Turns Play Core install state updates into progress values and finishes the update once it is
 * installed. A download in progress reports a whole percentage, and a finished download reports
 * 101. An installed state launches completeUpdate in the helper's scope and unregisters the
 * helper's updateListener. Any other status does nothing.
 */
package level.game.utils

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import kotlinx.coroutines.launch
import level.game.level_core.data.EventHelper

class InAppUpdateStateListener(
    private val appUpdateHelper: InAppUpdateHelper,
    private val progressCallback: (Int) -> Unit,
    private val eventHelper: EventHelper
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        when {
            state.installStatus() == InstallStatus.DOWNLOADED -> {
                progressCallback(101) // A value above 100 signals a finished download
            }
            state.installStatus() == InstallStatus.DOWNLOADING -> {
                val current = state.bytesDownloaded()
                val total = state.totalBytesToDownload()
                // Example: 3,000 of 12,000 bytes gives 300,000 / 12,000 = 25, computed in Long
                // before toInt. coerceAtLeast(1) keeps a zero total from causing a divide by zero.
                val percent = ((current * 100) / total.coerceAtLeast(1)).toInt()
                progressCallback(percent)
            }
            state.installStatus() == InstallStatus.INSTALLED -> {
                appUpdateHelper.scope.launch {
                    appUpdateHelper.completeUpdate(eventHelper)
                }
                appUpdateHelper.appUpdateManager.unregisterListener(appUpdateHelper.updateListener)
            }
        }
    }
}
