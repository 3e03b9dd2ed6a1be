package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Waits only while playing with no snooze menu, playing-activities view or controls shown.
 */
suspend fun autoHideControls(
    states: AudioPlayerStates,
    controlsVisible: Boolean,
    showSnoozeMenu: MutableState<Boolean>,
    isPlayingActivitiesVisible: MutableState<Boolean>
) {

    if (states.isPlaying && !showSnoozeMenu.value && !isPlayingActivitiesVisible.value && !controlsVisible) {
        // Cancellation of the calling coroutine during this delay skips the state change.
        delay(5000L)
        showSnoozeMenu.value = true
    }
}
