/*
 * Closes the volume, speed, sleep-timer, playlist-menu and list-view panels only while the main
 * controls are shown; showControls is never changed, and with controls hidden the panel flags stay
 * as they are.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableState

fun hideAllControls(
    showControls: MutableState<Boolean>,
    showVolumeControls: MutableState<Boolean>,
    showSpeedControls: MutableState<Boolean>,
    showSleepTimer: MutableState<Boolean>,
    showPlaylistMenu: MutableState<Boolean>,
    showListView: MutableState<Boolean>
){
    if (showControls.value) {
        showVolumeControls.value = false
        showSpeedControls.value = false
        showSleepTimer.value = false
        showPlaylistMenu.value = false
        showListView.value = false
    }
}
