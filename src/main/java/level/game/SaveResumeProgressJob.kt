package level.game

import level.game.feature_media_player.common.LevelAudioState

/**
 * Saves the playback position of [audioState] for [trackId]
 * so playback can be resumed later. Errors are ignored.
 */
internal class SaveResumeProgressJob(
    private val activity: MainActivity,
    private val trackId: Long,
    private val audioState: LevelAudioState
) {
    suspend operator fun invoke() {
        try {
            val repo = activity.commonOfflineRepo
            // Any state other than Progress throws here. The catch below swallows it, so nothing
            // is saved.
            val progress = audioState as LevelAudioState.Progress
            repo.saveActivityResumeProgress(
                trackId,
                progress.track.trackType.toIntOrNull() ?: 0,
                progress.progress,
                progress.duration
            )
        } catch (e: Exception) {
            // Failures to save the progress are ignored
        }
    }
}
