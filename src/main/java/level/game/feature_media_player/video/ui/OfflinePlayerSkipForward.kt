package level.game.feature_media_player.video.ui

/**
 * Callable object; each invocation calls forward on the held view model.
 */
private class OfflinePlayerSkipForward(private val viewModel: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() { viewModel.forward() }
}
