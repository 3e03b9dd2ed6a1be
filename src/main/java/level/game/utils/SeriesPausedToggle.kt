/*
 * Keeps the paused flag in step with the player: it becomes true whenever the audio view model
 * reports the current playing activity as not playing.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel

internal class SeriesPausedToggle(
    private val audioViewModel: AudioViewModel,
    private val isPausedState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        isPausedState.value = !audioViewModel.isPlayingActivity(
            audioViewModel.currentPlayingActivityId
        )
    }
}
