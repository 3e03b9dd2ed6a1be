/*
 * Turns off silent mode through the view model's controller.
 */
package level.game.feature_media_player.video.ui

suspend fun disableDndMode(viewModel: VideoPlayerViewModel) {
    viewModel.silentModeController.turnOffSilentMode()
}
