/*
 * Loads a downloaded sleep activity into the audio view model, reports a start event for it and
 * then starts the playback service. This helper loads before it logs. It also reads the activity a
 * second time from state.value instead of using the let parameter.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun logSleepActivity(
    context: Context,
    state: MutableState<ActivityResponse?>,
    audioViewModel: AudioViewModel,
    eventHelper: EventHelper
) {
    state.value?.let { data ->
        audioViewModel.loadActivityData(
            activityResponse = data,
            context = context,
            isOffline = true,
            mImFrom = "My Download",
            mSubSection = "Sleep",
        )

        // Because state.value is read again and not narrowed, every field below needs a nullable
        // chain with its own fallback.
        val dataOfActivity = state.value
        val coachName = dataOfActivity?.coachName ?: ""
        val activityType: Int = dataOfActivity?.activityType ?: 2
        val actionTypeString = eventHelper.getEventActivityNameFromType(activityType)
        // The value named mindScore here holds the language id. It is passed as the third argument
        // of activityEvent.
        val mindScore = dataOfActivity?.language ?: 0
        val languageName: String = eventHelper.getLanguageNameFromId(
            dataOfActivity?.language ?: 0
        )
        val actionString = EventHelper.ActivityAction.Start

        // Any null along these chains turns into the text "null" through toString.
        val activityIdfromMain = dataOfActivity?.id.toString()
        val activityNameFromMain = dataOfActivity?.name.toString()
        val activityUrlfromMain = dataOfActivity?.activityUrl.toString()
        val category: String = dataOfActivity?.category ?: ""
        // Each null path ends in 0, so a missing duration logs "0", and 3600 seconds logs "60".
        val timeFromMain = TimeUnit.SECONDS
            .toMinutes(if (dataOfActivity?.timeInSeconds != null) dataOfActivity?.timeInSeconds?.toLong() ?: 0L else 0L)
            .toString()

        // A missing or non-numeric contentTechnique becomes 0.
        val mindNugget = dataOfActivity?.contentTechnique?.toIntOrNull() ?: 0

        val techniqueName: String = dataOfActivity?.techniqueName ?: ""

        eventHelper.activityEvent(
            coachName,
            actionTypeString,
            mindScore,
            languageName,
            mindNugget,
            techniqueName,
            actionString,
            "My Download",
            "Sleep",
            activityIdfromMain,
            activityNameFromMain,
            activityUrlfromMain,
            category,
            timeFromMain,
            "",
            "",
            "Normal",
            "",
            "",
            "",
            ""
        )
        // The service starts only inside the let block, so nothing starts when the state held
        // null.
        startPlaybackService(context)
    }
}
