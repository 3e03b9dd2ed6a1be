package level.game.feature_media_player.video.ui

/**
 * Callable object; each invocation calls goBackward on the held view model.
 */
private class OfflinePlayerSkipBackward(private val viewModel: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() { viewModel.goBackward() }
}
