/*
 * Sets playlist_altered to true in the current back stack entry's saved state, if there is one,
 * then asks the view model to fetch the playlist data again.
 */
package level.game.feature_create_playlist.presentation

import androidx.navigation.NavHostController

fun markPlaylistAltered(
    navHostController: NavHostController,
    viewModel: UserPlaylistDataViewModel,

    userId: String,
    playlistId: String,
) {
    navHostController.currentBackStackEntry?.savedStateHandle?.set("playlist_altered", true)
    viewModel.onEvent(
        UserPlaylistScreenEvent.GetUserPlaylistData(
            activityType = userId,
            playlistId = playlistId,
        ),
    )
}
