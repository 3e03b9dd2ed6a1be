package level.game.feature_media_player.video.ui

/**
 * Callable object; each invocation calls playOrPause on the held view model.
 */
private class WorkoutPlayerPlayPause(private val viewModel: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() { viewModel.playOrPause() }
}
