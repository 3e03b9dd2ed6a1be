/*
 * Saves the current item's resume position on the IO dispatcher, then resets the player even if
 * that step throws an exception.
 */
package level.game

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.recordPlaybackPosition() {
    try {
        levelPlayerListener.player.let { player ->
            val mediaId = player.currentMediaItem?.mediaId?.toLongOrNull()
            val position = player.currentPosition
            val duration = player.duration
            // Saves only for a numeric media ID with a positive position and duration; a missing
            // or non-numeric ActivityType becomes 0.
            if (mediaId != null && duration > 0 && position > 0) {
                val activityType = player.currentMediaItem?.mediaMetadata?.extras?.getString("ActivityType")?.toIntOrNull() ?: 0
                withContext(Dispatchers.IO) {
                    saveResumeProgress(this@recordPlaybackPosition, mediaId, activityType, position, duration)
                }
            }
        }
    } catch (e: Exception) { }
    levelPlayerListener.resetPlayer()
}
