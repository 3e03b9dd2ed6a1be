/*
 * Begins a chant activity in the same two steps as MantraActivityStart, and
 * MantraPlaybackLauncherAlt is the class that calls it. If activityState holds an activity, run
 * logs a start event with eventHelper and then asks audioViewModel to load that activity. The
 * sub-section title is primaryTitle only when mode equals the empty string; otherwise
 * fallbackTitle is used for both the event and the load. A null state makes run return having done
 * nothing.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

internal class MantraActivityStartAlt(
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
	 * The analytics call always comes before loadActivityData, and neither call is made without an
	 * activity in state.
	 */
	fun run() {
		// activityDetails is a single read of the state, shared by both calls. Inside the event,
		// nullable fields fall back to "" or 0, and a contentTechnique such as "x7" that fails
		// toIntOrNull is sent as 0.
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

            // seriesId is sent as an empty string when it is null or 0, and as its decimal text
            // otherwise, so 45 gives "45".
            val id = if (activityDetails.seriesId == null || activityDetails.seriesId == 0) "" else activityDetails.seriesId.toString()

            // Worked values: index 4 with repeatCount 2 gives chantTarget 8. timeInSeconds 300
            // gives trimmedDuration 300000, and a missing or non-positive time gives 0.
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
