package level.game.feature_media_player.video.ui

internal suspend fun VideoPlayerViewModel.runSaveResumeProgress(
    activityId: Long,
    index: Int,
    positionMs: Long,
    durationMs: Long,
) {
    try {
        commonOfflineRepo.saveActivityResumeProgress(activityId, index, positionMs, durationMs)
    } catch (e: Exception) {
        // Saving resume progress is best effort; failures are ignored
    }
}
