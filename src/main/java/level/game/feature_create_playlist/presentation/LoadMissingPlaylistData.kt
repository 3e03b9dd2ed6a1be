/*
 * Asks the view model for playlist data only while the screen state holds none, so data already
 * loaded is not requested again.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.runtime.MutableState

fun loadMissingPlaylistData(
    viewModel: UserPlaylistDataViewModel,

    userId: String,
    playlistId: String,
    state: MutableState<UserPlaylistScreenState>,
) {
    if (state.value.playlistData == null) {
        viewModel.onEvent(
            UserPlaylistScreenEvent.GetUserPlaylistData(
                activityType = userId,
                playlistId = playlistId
            )
        )
    }
}
