package level.game.utils

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioPlayerStates
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Dispatches [MusicScreenEvents.GetActivitiesFromCategory] to load the activity list for the provided category.
 */
internal fun loadCategoryActivities(viewModel: MusicViewModel, activityCategory: String?) {
    // A null category is sent as an empty string.
    viewModel.onEvent(MusicScreenEvents.GetActivitiesFromCategory(activityCategory.orEmpty()))
}

/**
 * Dispatches [MusicScreenEvents.LoadMusicList] to load the music list.
 */
internal fun loadMusicList(viewModel: MusicViewModel) {
    viewModel.onEvent(MusicScreenEvents.LoadMusicList)
}

/**
 * Posts [MusicScreenEvents.UpdateLastPlayedActivity] when an activity is currently playing.
 */
internal fun updateLastPlayedActivity(
    viewModel: MusicViewModel,
    playerState: State<AudioPlayerStates>
) {
    // An empty activity name means nothing is playing, so no event is posted.
    if (playerState.value.activityName.isNotEmpty()) {
        viewModel.onEvent(
            MusicScreenEvents.UpdateLastPlayedActivity(playerState.value.activityName)
        )
    }
}

/**
 * Loads the custom playlists when [shouldLoad] is set.
 */
internal suspend fun loadCustomPlaylistsWhen(
    shouldLoad: Boolean,
    musicViewModel: MusicViewModel
) {
    if (shouldLoad) {
        musicViewModel.loadCustomPlaylists()
    }
}

/**
 * Starts the playback service when there's currently music playing.
 */
internal fun startPlaybackIfActive(
    context: Context,
    playerState: State<AudioPlayerStates>
) {
    if (playerState.value.activityName.isNotEmpty()) {
        startPlaybackService(context = context)
    }
}

/**
 * Passes `true` to [LevelContext.incrementWrapUpCount] when [AudioViewModel.isCompletedApiCalled] holds.
 */
internal fun incrementWrapUpIfCompleted(
    audioViewModel: AudioViewModel,
    levelContext: LevelContext
) {
    if (audioViewModel.isCompletedApiCalled) {
        levelContext.incrementWrapUpCount(true)
    }
}

/**
 * Loads the custom playlists if none are currently loaded.
 */
internal suspend fun loadCustomPlaylistsIfEmpty(
    musicViewModel: MusicViewModel,
    screenState: State<MusicScreenState>
) {
    // Playlists that are already loaded are not reloaded here.
    if (screenState.value.customPlaylists.isEmpty()) {
        musicViewModel.loadCustomPlaylists()
    }
}

/**
 * Matches the track held by the audio player against the music list and marks it as the current one.
 * Free users playing a paid track are sent to the payment screen first.
 */
internal fun syncCurrentPlayingMusic(
    audioViewModel: AudioViewModel,
    screenState: State<MusicScreenState>,
    levelContext: LevelContext,
    eventHelper: EventHelper,
    navController: NavHostController,
    context: Context,
    musicViewModel: MusicViewModel
) {
    // An empty track name means the player holds no track, so nothing is synced.
    if (audioViewModel.currentSelectedAudio.trackName.isNotEmpty()) {
        val currentId = screenState.value.currentPlayedMusic?.id
        // currentId is null when nothing is marked current, and its toString() then gives "null",
        // so any real track id differs and a lookup runs. Equal ids skip the lookup and post
        // nothing.
        if (currentId.toString() != audioViewModel.currentSelectedAudio.trackId) {
            val musicList = screenState.value.categoryActivities
            if (musicList != null) {
                // Ids are compared as strings. If ids repeat, the first entry in the list wins.
                val response = musicList.firstOrNull {
                    it.id.toString() == audioViewModel.currentSelectedAudio.trackId
                }
                if (response != null) {
                    // A free user on a paid track is sent to the payment screen and the player
                    // service is stopped, but the track is still posted as current below.
                    if (response.isPaid == 1 && levelContext.userType.value == LevelUserType.FREE) {
                        eventHelper.pageVisitEvent("Payment", "Music")
                        navController.safeNavigate(Screens.PaymentParent("Music"))
                        stopMantraPlayer(context)
                    }
                    musicViewModel.onEvent(MusicScreenEvents.UpdateCurrentPlayingMusic(response))
                }
            }
        }
    }
}

/**
 * Posts [MusicScreenEvents.UpdateLastPlayedActivity] with the name of the audio player's current track.
 */
internal fun updateLastPlayedTrack(
    musicViewModel: MusicViewModel,
    audioViewModel: AudioViewModel
) {
    // This is posted even when the track name is empty, unlike updateLastPlayedActivity.
    musicViewModel.onEvent(
        MusicScreenEvents.UpdateLastPlayedActivity(audioViewModel.currentSelectedAudio.trackName)
    )
}
