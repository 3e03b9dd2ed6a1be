/*
 * Launches two independent coroutines in the receiver scope: one checks the seventy percent state,
 * and one grants coins once the played share, minus skipped time, passes 0.7. Their order of
 * completion is not fixed.
 */
package level.game.feature_media_player.audio.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.seventyPercentLauncher(
    isPlaying: Boolean,
    currentPos: Long,
    newDuration: Long,
    viewModel: AudioViewModel
) {
    this.launch {
        viewModel.checkSeventyPercentState(
            isPlaying = isPlaying,
            currentPlaybackPosition = currentPos,
            newDuration = newDuration
        )
    }
    this.launch {
        viewModel.seventyPercentMarkCompleted(
            position = currentPos,
            duration = newDuration
        )
    }
}
