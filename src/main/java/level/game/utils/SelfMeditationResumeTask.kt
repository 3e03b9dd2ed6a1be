/*
 * Logs a meditation-timer start event for the activity held in activityState. It then loads that
 * activity into AudioViewModel, trimmed to the chosen duration, and turns on repeat when that
 * duration outlasts the track. With a null activity nothing happens.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import java.util.concurrent.TimeUnit

internal data class SelfMeditationResumeTask(
    val durationMinutes: Int,
    val context: Context,
    val activityState: MutableState<ActivityResponse?>,
    val sourceScreen: String,
    val defaultTitle: String,
    val alternateTitle: String,
    val category: String,
    val contentType: String,
    val userId: String,
    val sessionId: String,
    val audioViewModel: AudioViewModel,
    val levelContext: LevelContext,
    val eventHelper: EventHelper,
    val isFreeUser: Boolean,
    val isAutoPlay: Boolean,
) {
    operator fun invoke() {
        activityState.value?.let { activity ->
            val coachName = activity.coachName ?: ""
            // Despite its name, this holds the language id, defaulting to 0; the event also turns
            // that id into a language name.
            val sectionTitle = activity.language ?: 0
            eventHelper.activityEvent(
                coachName,
                "Meditation Timer",
                sectionTitle,
                eventHelper.getLanguageNameFromId(activity.language ?: 0),
                activity.contentTechnique?.toIntOrNull() ?: 0,
                activity.techniqueName ?: "",
                EventHelper.ActivityAction.Start,
                category,
                if (sourceScreen == "") defaultTitle else alternateTitle,
                activity.id.toString(),
                activity.name.toString(),
                activity.activityUrl.toString(),
                activity.category ?: "",
                TimeUnit.SECONDS.toMinutes((activity.timeInSeconds ?: 0).toLong()).toString(),
                "",
                "",
                "Normal",
                sourceScreen,
                contentType,
                userId,
                sessionId,
            )
            // Converts minutes to milliseconds, so 20 becomes 1,200,000. The product is an Int
            // before it is widened, so it wraps above 35,791 minutes.
            val mseconds = (durationMinutes * 60 * 1000).toLong()
            val mduration = (activity.timeInSeconds ?: 0).toLong()
            // Loops when the chosen time exceeds a known track length. A 600 s track with 20
            // minutes gives 1,200,000 > 600,000, so true; a null or zero length never loops.
            val loop = mduration > 0 && mseconds > mduration * 1000
            audioViewModel.loadActivityData(
                activityResponse = activity,
                context = context,
                mImFrom = category,
                mSubSection = if (sourceScreen == "") defaultTitle else alternateTitle,
                seriesId = "",
                trimmedDuration = mseconds,
            )
            // The repeat mode is changed only for looping; otherwise whatever mode the view model
            // already has is kept.
            if (loop) {
                audioViewModel.onAudioUiEvents(UIEvents.ChangeRepeatMode(1))
            }
        }
    }
}
