/*
 * Forwards a player UI event to the audio view model, first setting the video player flag to false
 * whenever the event is a play/pause toggle.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents

class PlaybackEventForwarder(
    val audioViewModel: AudioViewModel,
    val videoPlayerState: MutableState<Boolean>,
    val type: Int
) : (UIEvents) -> Unit {
    override fun invoke(event: UIEvents) {
        // Both branches act the same, so the type value does not change the result.
        when(type){
            0 -> {
                if(event is UIEvents.PlayPause){
                    videoPlayerState.value = false
                }
                return audioViewModel.onAudioUiEvents(event)
            }
            else -> {
                if(event is UIEvents.PlayPause){
                    videoPlayerState.value = false
                }
                return audioViewModel.onAudioUiEvents(event)
            }
        }
    }
}
