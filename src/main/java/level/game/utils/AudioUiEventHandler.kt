/*
 * Turns an AudioViewModel into a plain (UIEvents) -> Unit function, so it can be passed anywhere
 * an audio event callback is expected.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents

class AudioUiEventHandler(
    private val audioViewModel: AudioViewModel
) : (UIEvents) -> Unit {
    override fun invoke(event: UIEvents) {
        audioViewModel.onAudioUiEvents(event)
    }
}
