/*
 * Removes the saved resume progress for a media item through the offline repository. A non-numeric
 * activity type becomes 0, and any exception is swallowed.
 */
package level.game.feature_media_player.audio.presentation

import kotlin.text.toIntOrNull

internal suspend fun AudioViewModel.deleteResumeProgressAction(mediaId: Long) {
    try {
        //  Delete progress from database
        commonOfflineRepo.deleteActivityResumeProgress(
            activityId = mediaId,
            activityType = currentPlayingActivityType.toIntOrNull() ?: 0,
            contentLength = duration,
        )

    } catch (e: Exception) {
        // Deleting progress failed; ignore
    }
}
