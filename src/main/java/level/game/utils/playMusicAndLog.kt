/*
 * Starts music playback of a downloaded activity, reports a start event, loads the activity into
 * the audio view model for offline use and then starts the playback service. Two sources of
 * activity are involved here. The music view model receives the downloads view model's
 * playedActivity, while logging, loading and the service step use the activity held in state.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.MutableState
import java.util.concurrent.TimeUnit
import level.game.feature_downloads.presentation.DownloadsViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

suspend fun playMusicAndLog(
    state: MutableState<ActivityResponse?>,
    downloadsViewModel: DownloadsViewModel,
    eventHelper: EventHelper,
    audioViewModel: AudioViewModel,
    context: Context,
    musicViewModel: MusicViewModel
) {

    state.value?.let { data ->
        downloadsViewModel.playedActivity.value?.let { data ->
            val event = MusicScreenEvents.StartPlaying(
                "",
                data,
                false,
                {}
            )
            musicViewModel.onEvent(event)
        }
        val coachName = data.coachName ?: ""
        // A missing activity type falls back to 2 before it is mapped to an event name.
        val activityType = data.activityType ?: 2
        val eventName = eventHelper.getEventActivityNameFromType(activityType)
        val action = EventHelper.ActivityAction.Start
        val langId = data.language ?: 0
        val langName = eventHelper.getLanguageNameFromId(data.language ?: 0)
        val activityIdfromMain = data.id.toString()
        val activityNameFromMain = data.name.toString()
        val activityUrlfromMain = data.activityUrl.toString()
        val category = data.category ?: ""
        // Whole minutes from seconds: 90 seconds gives "1", and null gives "0".
        val timeFromMain = TimeUnit.SECONDS.toMinutes(data.timeInSeconds?.toLong() ?: 0).toString()
        // A null or non-numeric contentTechnique becomes 0.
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
            "Music",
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

        audioViewModel.loadActivityData(
            activityResponse = data,
            context = context,
            isOffline = true,
            mImFrom = "My Download",
            mSubSection = "Music",
        )


        // The service starts after the audio view model has been given the activity, and only when
        // the state held one.
        startPlaybackService(context)
    }
}
