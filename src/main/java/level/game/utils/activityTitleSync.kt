/*
 * Pushes the audio player's current activity name into the playlist view model whenever it differs
 * from the name of the activity held in the shared state.
 */
package level.game.utils

import androidx.compose.runtime.MutableState

import level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.domain.ActivityResponse

/**
 * Syncs the playlist view model with the activity currently playing in the audio player.
 */
suspend fun activityTitleSync(
    audioViewModel: AudioViewModel,
    playlistViewModel: PlaylistPlayerViewModel,
    currentActiveActivityState: MutableState<ActivityResponse?>
) {
    // A null state skips the update. A null activity name is compared as an empty string, so an
    // empty player name then counts as a match.
    if (currentActiveActivityState.value != null &&
        audioViewModel.currentPlayingActivityName != (currentActiveActivityState.value?.name ?: "")
    ) {
        playlistViewModel.updateCurrentPlayActivity(audioViewModel.currentPlayingActivityName)
    }
}
