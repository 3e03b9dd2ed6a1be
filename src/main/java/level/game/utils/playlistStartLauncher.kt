/*
 * Starts a playlist session. With no journey id, it asks the audio view model to restore the
 * current track and passes a launch action built from the scope, both view models and the
 * position. Otherwise it loads the playlist's activities. Unless the chosen activity is paid and
 * the user is free, it logs a start event, gives the whole list to the audio view model and starts
 * the playback service.
 */
package level.game.utils

import android.content.Context

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope

import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.EventHelper

/**
 * Starts playback of the selected playlist activity and logs its start event.
 * An empty journey id hands the start over to the audio view model instead.
 */
suspend fun playlistStartLauncher(
    journeyId: String,
    audioViewModel: AudioViewModel,
    playlistViewModel: PlaylistPlayerViewModel,
    placement: String,
    playlistPosition: Int,
    levelContext: LevelContext,
    attempt: String,
    appContext: Context,
    coroutineScope: CoroutineScope,
    eventHelper: EventHelper
) {
    if (journeyId.isEmpty()) {
        audioViewModel.restoreCurrentTrack(
            PlaylistPlaybackLaunchAction(
                coroutineScope = coroutineScope,
                audioViewModel = audioViewModel,
                playlistViewModel = playlistViewModel,
                playlistPosition = playlistPosition
            )
        )
    } else {
        val playlistActivities = playlistViewModel.fetchPlaylistActivities(placement, journeyId, playlistPosition)
        // getOrNull returns null when the position is out of range, for example position 5 in a
        // list of 3. No event is then logged, but playlist setup and the service start still run.
        val activity = playlistActivities.getOrNull(playlistPosition)
        val isPaid = activity?.isPaid == 1
        val isFreeUser = levelContext.userType.value == LevelUserType.FREE
        // Paid content is not started for free users
        if (!isPaid || !isFreeUser) {
            activity?.let {
                // Activity type 5 is logged as "Sleep", and every other type is logged as "Music".
                val trackType = if (it.activityType == 5) "Sleep" else "Music"
                // Missing fields are logged as empty strings or 0. The duration is truncated to
                // whole minutes, so 90 seconds is logged as "1".
                eventHelper.activityEvent(
                    it.coachName.orEmpty(),
                    trackType,
                    it.language ?: 0,
                    eventHelper.getLanguageNameFromId(it.language ?: 0),
                    it.contentTechnique?.toIntOrNull() ?: 0,
                    it.techniqueName.orEmpty(),
                    EventHelper.ActivityAction.Start,
                    "Playlist Player",
                    attempt,
                    it.id.toString(),
                    it.name.orEmpty(),
                    it.activityUrl.orEmpty(),
                    it.category.orEmpty(),
                    TimeUnit.SECONDS.toMinutes(it.timeInSeconds?.toLong() ?: 0L).toString(),
                    "",
                    "",
                    "Normal",
                    "",
                    "",
                    "",
                    ""
                )
            }
            // A numeric journey id also serves as the playlist type. A non-numeric id such as
            // "abc" gives type 0.
            audioViewModel.setupJourneyPlaylist(
                startedFrom = "Playlist Player",
                attempt = attempt,
                journey_one_activities = playlistActivities,
                firstAudioPos = playlistPosition,
                type = journeyId.toIntOrNull() ?: 0
            )
            startPlaybackService(context = appContext)
        }
    }
}
