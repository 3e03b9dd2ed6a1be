/*
 * Deletes saved resume progress; a non-numeric activityTypeId becomes 0, duration falls back to
 * duration(), and exceptions are ignored.
 */
package level.game.feature_media_player.video.ui

suspend fun deleteResumeProgress(viewModel: VideoPlayerViewModel, activityId: Long) {
    try {
        val workoutType = viewModel.activityTypeId.toIntOrNull() ?: 0
        val duration = viewModel.player?.duration ?: viewModel.duration()
        viewModel.commonOfflineRepo.deleteActivityResumeProgress(activityId, workoutType, duration)
    } catch (e: Exception) { /* ignore */ }
}
