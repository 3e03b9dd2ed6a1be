/*
 * Adapts AudioViewModel into a plain UIEvents-to-Unit function, so a caller can hand over one
 * handler that forwards each event to onAudioUiEvents.
 */
package level.game.utils

import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents

internal class AudioEventReference(private val receiver: AudioViewModel) :
    Function1<UIEvents, Unit> /* kotlin.Function1<level.game.feature_media_player.audio.presentation.UIEvents, kotlin.Unit> */ {
    override operator fun invoke(event: UIEvents) {
        receiver.onAudioUiEvents(event)
    }
}
