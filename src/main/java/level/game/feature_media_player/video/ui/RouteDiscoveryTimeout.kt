/*
 * Ends a media-route discovery window by detaching whatever route callback the view model still
 * holds.
 */
package level.game.feature_media_player.video.ui

import androidx.mediarouter.media.MediaRouter
import kotlinx.coroutines.delay

// Removes the discovery callback once 30 seconds have passed.
suspend fun routeDiscoveryTimeout(viewModel: VideoPlayerViewModel, mediaRouter: MediaRouter) {
    delay(30_000)
    try {
        viewModel.routeCallback?.let {
            mediaRouter.removeCallback(it)
            // Clearing the field lets a later run skip the removal.
            viewModel.routeCallback = null
        }
    } catch (_: Exception) {
    }
}
