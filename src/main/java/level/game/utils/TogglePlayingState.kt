/*
 * Sets isPlaying to the opposite of whether the audio view model says its current activity id is
 * playing.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel

fun togglePlayingState(
    audioViewModel: AudioViewModel,
    isPlaying: MutableState<Boolean>
) {
    val yes =
        audioViewModel.currentPlayingActivityId.let(audioViewModel::isPlayingActivity)
    isPlaying.value = !yes
}
