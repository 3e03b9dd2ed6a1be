/*
 * Suspends the caller while wrapVideoInner runs on the main dispatcher.
 */
package level.game.feature_media_player.video.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoPlayerViewModel.wrapVideo() = withContext(Dispatchers.Main) {
    wrapVideoInner()
}
