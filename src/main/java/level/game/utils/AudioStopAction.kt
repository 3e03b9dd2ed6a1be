/*
 * Suspend action that stops and resets playback through the audio view model.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel

class AudioStopAction(
    private val audioViewModel: AudioViewModel
) {
    suspend operator fun invoke() {
        audioViewModel.stopAndReset()
    }
}
