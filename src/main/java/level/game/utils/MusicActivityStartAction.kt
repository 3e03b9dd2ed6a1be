/*
 * Sets up a music session from a list of activities. The list goes to the audio view model as a
 * journey playlist first. If the list has a first entry, a Start activity event is logged for that
 * entry and the playback service is started. The class is used as a (Any) -> Unit callback.
 */
package level.game.utils

import android.content.Context
import java.util.concurrent.TimeUnit
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class MusicActivityStartAction(
    val audioViewModel: AudioViewModel,
    val musicArtist: String,
    val musicTitle2: String,
    val musicArtist2: String,
    val patrakTitle: String,
    val coachThumbnailUrl: String,
    val patrakNumber: String,
    val coachName: String,
    val eventHelper: EventHelper,
    val context: Context,
) : (Any) -> Unit {

    override fun invoke(input: Any) {
        // The cast only checks that input is a List. A non-List throws ClassCastException, while
        // wrong element types fail later, when an entry is read.
        @Suppress("UNCHECKED_CAST")
        val activities = input as List<ActivityResponse>
        audioViewModel.setupJourneyPlaylist(
            musicArtist,
            musicTitle2,
            musicArtist2,
            patrakTitle,
            coachThumbnailUrl,
            patrakNumber,
            coachName,
            activities,
        )
        // An empty list still sets up the playlist, but it logs no event and does not start the
        // service. A null language or time is sent as 0. Duration is whole minutes rounded down,
        // so 150 seconds is sent as "2".
        activities.firstOrNull()?.let { activity ->
            eventHelper.activityEvent(
                activity.coachName.orEmpty(),
                "Music",
                activity.language ?: 0,
                eventHelper.getLanguageNameFromId(activity.language ?: 0),
                activity.contentTechnique?.toIntOrNull() ?: 0,
                activity.techniqueName.orEmpty(),
                EventHelper.ActivityAction.Start,
                patrakNumber,
                if (musicArtist == "") coachName else musicArtist2,
                activity.id.toString(),
                activity.name.orEmpty(),
                activity.activityUrl.orEmpty(),
                activity.category.orEmpty(),
                TimeUnit.SECONDS.toMinutes(activity.timeInSeconds?.toLong() ?: 0L).toString(),
                "",
                "",
                "Normal",
                musicArtist,
                musicTitle2,
                patrakTitle,
                coachThumbnailUrl,
            )
            startPlaybackService(context)
        }
    }
}
