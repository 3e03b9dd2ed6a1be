/*
 * Zero-argument callable that forwards each invocation to the view model's onBackClick.
 */
package level.game.feature_media_player.video.ui

private class OfflinePlayerBack(private val viewModel: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() { viewModel.onBackClick() }
}
