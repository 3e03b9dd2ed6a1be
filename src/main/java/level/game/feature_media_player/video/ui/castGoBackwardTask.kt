/*
 * Rewinds cast playback ten seconds on the main dispatcher, clamped at zero, and stores the same
 * target in the view model; exceptions are swallowed.
 */
package level.game.feature_media_player.video.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun castGoBackwardTask(webViewModel: VideoPlayerViewModel) {
    withContext(Dispatchers.Main) {
        try {
            webViewModel.castPlayer?.let { castPlayer ->
                val currentPosition = castPlayer.currentPosition
                val rewindPosition = currentPosition - 10000L
                // For example, at 4000 ms the rewind gives -6000, so both the view model and the
                // cast player get 0.
                val safePosition = if (rewindPosition < 0L) 0L else rewindPosition
                webViewModel.setPosition(safePosition)
                castPlayer.seekTo(safePosition)
            }
        } catch (e: Exception) {
        }
    }
}
