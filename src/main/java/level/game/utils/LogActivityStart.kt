/*
 * Records the start of a meditation with the event helper, then asks the audio view model to load
 * the same activity for playback. Both steps read one ActivityResponse snapshot. Both derive the
 * sub-section the same way: name when activityTitle is empty, otherwise activityName. When the
 * response is still null, nothing is logged and nothing is loaded.
 */
package level.game.utils

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun logActivityStart(
    context: Context,
    response: MutableState<ActivityResponse?>,
    dialogState: MutableState<MeditationDetailsUiState>,
    activityTitle: String,
    name: String,
    activityName: String,
    openFrom: String,
    journeyId: String,
    activityCategory: String,
    activityTechnique: String,
    audioViewModel: AudioViewModel,
    levelContext: LevelContext,
    eventHelper: EventHelper,
    isAutoPlay: Boolean,
    isSeries: Boolean,
) {
    // After this early return activityData is non-null, so the safe calls below only guard its
    // nullable fields, which fall back to "" or 0.
    val activityData = response.value ?: return


    // Total time is in whole minutes, truncated, so 150 seconds logs "2". A non-numeric
    // contentTechnique gives techniqueId 0. Because id, name and url are converted with toString,
    // a null value among them is logged as the text "null".
    eventHelper.activityEvent(
        coachName = activityData?.coachName ?: "",
        activityType = "Meditation",
        languageId = activityData?.language ?: 0,
        languageName = eventHelper.getLanguageNameFromId(activityData?.language ?: 0),
        activityAction = EventHelper.ActivityAction.Start,
        techniqueId = activityData?.contentTechnique?.toIntOrNull() ?: 0,
        techniqueName = activityData?.techniqueName ?: "",
        imFrom = openFrom,
        subSection = if (activityTitle == "") name else activityName,
        activityId = activityData?.id.toString(),
        activityName = activityData?.name.toString(),
        activityUrl = activityData?.activityUrl.toString(),
        activityCategory = activityData?.category ?: "",
        activityTotalTime = (TimeUnit.SECONDS.toMinutes(activityData?.timeInSeconds?.toLong() ?: 0)).toString(),
        activitySkipTime = "",
        activitySkipTimePercent = "",
        playType = "Normal",
        goalId = activityTitle,
        goalName = journeyId,
        subGoalId = activityCategory,
        subGoalName = activityTechnique,
        )

    // A seriesId of 0 or null becomes an empty string; 12 becomes "12".
    val seriesIdString = activityData?.seriesId?.takeIf { it != 0 }?.toString().orEmpty()

    // Trigger audio load event
    audioViewModel.apply {
        // context must be a ComponentActivity, or the cast throws ClassCastException.
        loadActivityData(
            activityResponse = activityData,
            context = context as ComponentActivity,
            mImFrom = openFrom,
            mSubSection = if (activityTitle == "") name else activityName,
            journeyId = journeyId,
            seriesId = seriesIdString,
        )
    }




}
