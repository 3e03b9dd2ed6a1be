/*
 * Runs MantraActivityStart in the caller's coroutine scope, waits for it to finish and only then
 * calls startPlaybackService with the same context. As a result, the playback service starts only
 * after the start event has been logged and loadActivityData has returned. Every constructor value
 * is passed through unchanged, by name.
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

internal class MantraPlaybackLauncher(
	private val index: Int,
	private val repeatCount: Int,
	private val context: Context,
	private val activityState: MutableState<ActivityResponse?>,
	private val mode: String,
	private val primaryTitle: String,
	private val fallbackTitle: String,
	private val sourceId: String,
	private val extraTag: String,
	private val extraData: String,
	private val extraInfo: String,
	private val audioViewModel: AudioViewModel,
	private val levelContext: LevelContext,
	private val eventHelper: EventHelper,
	private val isLooping: Boolean,
	private val autoPlay: Boolean,
	private val isOffline: Boolean,
) {
	suspend fun launch(scope: CoroutineScope) {
		// async runs the non-suspending run on the scope's context.
		val deferred = scope.async {
			MantraActivityStart(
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
		// await suspends launch until run completes. If run threw, the exception is rethrown here
		// and startPlaybackService is never reached.
		deferred.await()
		startPlaybackService(context)
	}
}
