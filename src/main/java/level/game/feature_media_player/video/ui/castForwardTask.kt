/*
 * Skips cast playback ten seconds ahead on the main dispatcher and records a new position in the
 * view model; without a cast player nothing happens, and any exception is swallowed.
 */
package level.game.feature_media_player.video.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun castForwardTask(webViewModel: VideoPlayerViewModel) {
    withContext(Dispatchers.Main) {
        try {
            webViewModel.castPlayer?.let { castPlayer ->
                val currentPosition = castPlayer.currentPosition
                val seekPosition = currentPosition + 10000L
                // The view model's position is advanced from its own currentPosition(), not from
                // the cast player's, so the two values can differ.
                webViewModel.setPosition(webViewModel.currentPosition() + 10000L)
                castPlayer.seekTo(seekPosition)
            }
        } catch (e: Exception) {
        }
    }
}
