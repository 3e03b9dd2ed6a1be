/*
 * Seeks the cast player to a percentage of its duration on the main thread and mirrors the new
 * position through setPosition; errors are swallowed.
 */
package level.game.feature_media_player.video.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoPlayerViewModel.castSeekTo(percent: Float) {
    withContext(Dispatchers.Main) {
        try {
            castPlayer?.let { castPlayerInstance ->
                val duration = castPlayerInstance.duration
                // percent runs from 0 to 100, so 25f of a 120000 ms duration gives 30000 ms.
                val positionMs = (percent * duration / 100f).toLong()
                castPlayerInstance.seekTo(positionMs)
                setPosition(positionMs)
            }
        } catch (e: Exception) {
            // Silently handle errors
        }
    }
}
