/*
 * Wraps the audio view model as a plain function of UIEvents, so each event passed in goes
 * unchanged to onAudioUiEvents.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents

class AudioUiEventHandler(private val receiver: AudioViewModel) : (UIEvents) -> Unit {
    override fun invoke(events: UIEvents) {
        receiver.onAudioUiEvents(events)
    }
}
