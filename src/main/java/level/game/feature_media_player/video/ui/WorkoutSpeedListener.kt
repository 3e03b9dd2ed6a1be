/*
 * Callable that passes each selected speed to the view model's onPlaybackSpeedChange.
 */
package level.game.feature_media_player.video.ui

private class WorkoutSpeedListener(private val viewModel: VideoPlayerViewModel) : (Float) -> Unit {
    override fun invoke(speed: Float) { viewModel.onPlaybackSpeedChange(speed) }
}
