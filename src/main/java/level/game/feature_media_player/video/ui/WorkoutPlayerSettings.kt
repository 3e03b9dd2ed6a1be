/*
 * Zero-argument callable that hands each settings tap to the view model's onSettingsClick.
 */
package level.game.feature_media_player.video.ui

private class WorkoutPlayerSettings(private val viewModel: VideoPlayerViewModel) : () -> Unit {
    override fun invoke() { viewModel.onSettingsClick() }
}
