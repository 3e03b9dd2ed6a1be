/*
 * Extension on the view model, which wrapVideo calls on the main dispatcher.
 */
package level.game.feature_media_player.video.ui

internal fun VideoPlayerViewModel.wrapVideoInner() {
    try {
    } catch (_: Exception) {
    }
}
