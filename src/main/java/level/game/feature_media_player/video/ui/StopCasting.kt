/*
 * Suspends the caller while the cast-to-local handoff runs on the main thread.
 */
package level.game.feature_media_player.video.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VideoPlayerViewModel.stopCasting() = withContext(Dispatchers.Main) {
    stopCastingInner()
}
