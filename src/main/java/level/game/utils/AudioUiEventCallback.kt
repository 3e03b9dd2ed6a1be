/*
 * Returns a lambda that forwards each UIEvents value it receives to the given AudioViewModel's
 * onAudioUiEvents handler.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents

private fun AudioUiEventCallback(audioViewModel: AudioViewModel): (UIEvents) -> Unit =
    { event ->
        audioViewModel.onAudioUiEvents(event)
    }
