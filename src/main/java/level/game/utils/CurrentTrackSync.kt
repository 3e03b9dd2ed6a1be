/*
 * Copies the audio player's selected track into the music screen state, finding the category
 * activity whose id matches the track id and posting an update only when it differs from the one
 * marked as playing.
 */
package level.game.utils

import androidx.compose.runtime.State
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel

/**
 * Sync current track from MediaPlayerViewModel to MusicViewModel
 */
internal suspend fun currentTrackSync(
    mediaPlayerViewModel: AudioViewModel,
    playerState: State<*>,
    postActivityViewModel: MusicViewModel,
) {
    if (mediaPlayerViewModel.currentSelectedAudio.trackName.isNotEmpty()) {
        val activity = (playerState.value as MusicScreenState).categoryActivities?.find {
            // Ids are compared as strings, so activity id 7 matches track id "7"; a null activity
            // list finds nothing and posts nothing.
            it.id.toString() == mediaPlayerViewModel.currentSelectedAudio.trackId
        }
        activity?.let {
            if ((playerState.value as MusicScreenState).currentPlayedMusic?.id != it.id) {
                postActivityViewModel.onEvent(
                    MusicScreenEvents.UpdateCurrentPlayingMusic(it)
                )
            }
        }
    }
}
