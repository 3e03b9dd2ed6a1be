package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits only while playing with the controls shown and no snooze menu or playing-activities view,
 * then hides the controls.
 */
suspend fun autoHideControls(
    states: AudioPlayerStates,
    controlsVisible: MutableState<Boolean>,
    showSnoozeMenu: MutableState<Boolean>,
    isPlayingActivitiesVisible: MutableState<Boolean>
) {

    if (states.isPlaying && !showSnoozeMenu.value && !isPlayingActivitiesVisible.value && controlsVisible.value) {
        // Cancellation of the calling coroutine during this delay skips the state change.
        delay(5000L)
        controlsVisible.value = false
    }
}
