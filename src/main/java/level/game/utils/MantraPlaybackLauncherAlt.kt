/*
 * Runs MantraActivityStartAlt in the given scope and suspends until it finishes, unlike
 * MantraPlaybackLauncher, which also starts the playback service. Its constructor declares the
 * values in a different order, but the named arguments below map each one to the
 * MantraActivityStartAlt parameter of the same name. Reordering either parameter list therefore
 * does not change the meaning.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

internal class MantraPlaybackLauncherAlt(
	private val context: Context,
	private val activityState: MutableState<ActivityResponse?>,
	private val eventHelper: EventHelper,
	private val mode: String,
	private val primaryTitle: String,
	private val fallbackTitle: String,
	private val index: Int,
	private val sourceId: String,
	private val extraTag: String,
	private val extraData: String,
	private val extraInfo: String,
	private val isLooping: Boolean,
	private val levelContext: LevelContext,
	private val repeatCount: Int,
	private val audioViewModel: AudioViewModel,
	private val autoPlay: Boolean,
	private val isOffline: Boolean,
) {
	suspend fun launch(scope: CoroutineScope) {
		val deferred = scope.async {
			MantraActivityStartAlt(
				index = index,
				repeatCount = repeatCount,
				context = context,
				activityState = activityState,
				mode = mode,
				primaryTitle = primaryTitle,
				fallbackTitle = fallbackTitle,
				sourceId = sourceId,
				extraTag = extraTag,
				extraData = extraData,
				extraInfo = extraInfo,
				audioViewModel = audioViewModel,
				levelContext = levelContext,
				eventHelper = eventHelper,
				isLooping = isLooping,
				autoPlay = autoPlay,
				isOffline = isOffline,
			).run()
		}
		// launch returns only after run has completed, and any exception thrown by run is rethrown
		// to the caller.
		deferred.await()
	}
}
