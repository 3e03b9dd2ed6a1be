/*
 * Starts a chant activity from whatever activity is currently held in activityState. run first
 * logs a start analytics event through eventHelper, then passes the same activity to
 * audioViewModel.loadActivityData along with a sub-section title, series id, chant target and
 * duration. Both calls choose the sub-section the same way: primaryTitle when mode equals the
 * empty string and fallbackTitle otherwise, so the logged event and the loaded audio always carry
 * the same title. If activityState holds null, run does nothing.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

internal class MantraActivityStart(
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
	/**
	 * run is neither suspending nor returning a value, and its two calls always happen in the same
	 * order, with the event logged before the load.
	 */
	fun run() {
		// The state is read once, so both calls see the same activity. A null value skips both the
		// event and the load without raising an error. Inside the event, a null coachName or
		// category becomes "", a null language becomes 0, and a contentTechnique that is missing
		// or not numeric, such as "abc", also becomes 0.
		activityState.value?.let { activityDetails ->
            eventHelper.activityEvent(
                activityDetails.coachName ?: "",
                "Digi Mala",
                activityDetails.language ?: 0,
                eventHelper.getLanguageNameFromId(activityDetails.language ?: 0),
                activityDetails.contentTechnique?.toIntOrNull() ?: 0,
                activityDetails.techniqueName ?: "",
                EventHelper.ActivityAction.Start,
                sourceId,
                if(mode == "") primaryTitle else fallbackTitle,
                activityDetails.id.toString(),
                activityDetails.name.toString(),
                activityDetails.activityUrl.toString(),
                activityDetails.category ?: "",
                index.toString(),
                "",
                "",
                "Normal",
                mode,
				extraTag,
				extraData,
				extraInfo
            )

            // A null or zero seriesId becomes an empty string, and any other value is passed as
            // its digits, so 12 gives "12".
            val id = if (activityDetails.seriesId == null || activityDetails.seriesId == 0) "" else activityDetails.seriesId.toString()

            // chantTarget is index times repeatCount, e.g. 2 and 3 give 6. trimmedDuration is seconds
            // in milliseconds: 90 gives 90000, while null, zero or negative gives 0.
            audioViewModel.loadActivityData(
                activityResponse = activityDetails,
                context = context,
                mImFrom = sourceId,
                mSubSection = if (mode == "") primaryTitle else fallbackTitle,
                seriesId = id,
                isOffline = isOffline,
                chantTarget = index * repeatCount,
                trimmedDuration = (activityDetails.timeInSeconds?.let { if(it > 0) (it * 1000).toLong() else null } ?: 0L),
            )

		}

	}
}
