/*
 * Prepares the given player for playback. After one frame, it moves a remembered list state to the
 * player's current media item index, falling back to index 0 when there is no player.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.level_core.extensions.rememberBoundLocalService

@UnstableApi
@Composable
fun SleepPlayerSeriesScreen(
	player: ExoPlayer?
) {
	val mediaPlayerService =
		rememberBoundLocalService<MediaPlayerService, MediaPlayerService.LocalMediaBinder> { getService() }
	val listState = rememberLazyListState()

	// Re-runs for each new player instance; a null player skips prepare.
	LaunchedEffect(player) {
		player?.prepare()
	}

	// Keyed on the bound service, so the scroll repeats whenever the binding value changes.
	LaunchedEffect(mediaPlayerService) {
		// A child of the effect's scope, so it is cancelled along with the effect.
		launch {
			// Let the list lay out before scrolling to the playing item
			awaitFrame()
			listState.scrollToItem(player?.currentMediaItemIndex ?: 0)
		}
	}
}
