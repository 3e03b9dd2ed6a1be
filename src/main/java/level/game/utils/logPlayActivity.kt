/*
 * Reports a start event for a downloaded meditation, then loads it into the audio view model for
 * offline playback. Fields of the ActivityResponse are turned into strings and numbers, with
 * fallbacks for missing values, before they are passed in order to activityEvent.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * When the state holds null it does nothing and returns null. Otherwise it returns whatever the
 * final loadActivityData call returns.
 */
suspend fun logPlayActivity(
    context: Context,
    state: MutableState<ActivityResponse?>,
    eventHelper: EventHelper,
    audioViewModel: AudioViewModel
) =
    state.value?.let { data ->
        val coachName = data.coachName ?: ""
        // A missing activity type falls back to 2 before it is mapped to an event name.
        val activityType = data.activityType ?: 2
        val eventName = eventHelper.getEventActivityNameFromType(activityType)
        val action = EventHelper.ActivityAction.Start
        val langId = data.language ?: 0
        val langName = eventHelper.getLanguageNameFromId(data.language ?: 0)
        // If any of these values is null, toString gives the text "null" instead of throwing.
        val activityIdfromMain = data.id.toString()
        val activityNameFromMain = data.name.toString()
        val activityUrlfromMain = data.activityUrl.toString()
        val category = data.category ?: ""
        // Seconds are cut down to whole minutes, so 150 seconds gives "2" and a missing duration
        // gives "0".
        val timeFromMain = TimeUnit.SECONDS.toMinutes(data.timeInSeconds?.toLong() ?: 0).toString()
        // contentTechnique is text, and a null or non-numeric value becomes 0 for the score
        // argument.
        val mindScore = data.contentTechnique?.toIntOrNull() ?: 0
        val techniqueName = data.techniqueName ?: ""
        eventHelper.activityEvent(
            coachName,
            eventName,
            langId,
            langName,
            mindScore,
            techniqueName,
            action,
            "My Download",
            "Meditation",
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

        // The activity is loaded only after the event has been sent, and it is marked offline with
        // the download section as its source.
        audioViewModel.loadActivityData(
            activityResponse = data,
            context = context,
            isOffline = true,
            mImFrom = "My Download",
            mSubSection = "Mind",
        )

    }
