package level.game.feature_media_player.video.ui

/**
 * Callable object; each invocation calls onPlayPauseClick on the held view model.
 */
private class WorkoutPlayerPlayPause(private val viewModel: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() { viewModel.onPlayPauseClick() }
}
