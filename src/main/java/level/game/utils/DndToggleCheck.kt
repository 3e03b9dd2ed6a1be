/*
 * When the audio view model reports that playback has ended, sends the sleep view model a Dnd mode
 * toggle event with false and a no-op callback.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel

fun dndToggleCheck(
    audioViewModel: AudioViewModel,
    sleepViewModel: SleepViewModel
) {
    if (audioViewModel.isEnded) {
        sleepViewModel.onEvent(
            SleepEvents.OnDndModeToggled({ }, false)
        )
    }
}
