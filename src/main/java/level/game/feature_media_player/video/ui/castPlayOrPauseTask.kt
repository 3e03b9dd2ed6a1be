/*
 * Toggles cast playback on the main dispatcher by setting playWhenReady from isPlaying; with no
 * cast player nothing happens, and exceptions are swallowed.
 */
package level.game.feature_media_player.video.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun castPlayOrPauseTask(webViewModel: VideoPlayerViewModel) {
    withContext(Dispatchers.Main) {
        try {
            webViewModel.castPlayer?.let { castPlayer ->
                if (castPlayer.isPlaying) {
                    castPlayer.playWhenReady = false
                } else {
                    castPlayer.playWhenReady = true
                }
            }
        } catch (e: Exception) {
        }
    }
}
