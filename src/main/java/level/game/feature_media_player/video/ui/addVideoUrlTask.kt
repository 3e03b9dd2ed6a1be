/*
 * Records the view model player's current position and duration as progress, then passes every
 * argument in the same order to addVideoUrlInner on the main dispatcher. The progress update runs
 * on the caller's dispatcher before the switch, so it reflects the player as it stood before
 * addVideoUrlInner runs.
 */
package level.game.feature_media_player.video.ui

import android.content.Context
import androidx.media3.ui.PlayerView
import androidx.mediarouter.app.MediaRouteButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun addVideoUrlTask(
    addVideoUrlTaskOrder: Int,
    addVideoUrlTaskOrderPass: Int,
    context: Context,
    playerView: PlayerView,
    castButton: MediaRouteButton,
    url: String,
    title: String,
    description: String,
    thumbnailUrl: String,
    resolution: String,
    videoType: String,
    qualities: String,
    subtitles: String,
    size: String,
    extractor: String,
    loading: String,
    headers: String,
    watchingNowCount: String,
    castUrl: String,
    content: String,
    category: String,
    videoHashMap: List<MutableMap<String, String>>,
    currentPlayerHeaders: Map<String, String>,
    webViewModel: VideoPlayerViewModel,
    autoPlay: Boolean,
    live: Boolean,
    startPlaying: Boolean
) {
    // With no player, both position and duration fall back to 0, so updateProgress is still
    // called, with (0, 0), rather than skipped.
    val currentPosition: Long = webViewModel.player?.currentPosition ?: 0L
    val duration: Long = webViewModel.player?.duration ?: 0L
    webViewModel.updateProgress(currentPosition, duration)
    // withContext suspends until addVideoUrlInner returns, so this task finishes only after the
    // inner call has run on the main thread, where the playerView and castButton views it receives
    // can be touched.
    withContext(Dispatchers.Main) {
        addVideoUrlInner(
            addVideoUrlTaskOrder,
            addVideoUrlTaskOrderPass,
            context,
            playerView,
            castButton,
            url,
            title,
            description,
            thumbnailUrl,
            resolution,
            videoType,
            qualities,
            subtitles,
            size,
            extractor,
            loading,
            headers,
            watchingNowCount,
            castUrl,
            content,
            category,
            videoHashMap,
            currentPlayerHeaders,
            webViewModel,
            autoPlay,
            live,
            startPlaying
        )
    }
}
