/*
 * Forwards the activity type and playlist id strings unchanged to the creation view model as one
 * LoadData event.
 */
package level.game.feature_create_playlist.presentation

fun loadDataNavigation(
    viewModel: PlaylistCreationViewModel,
    activityType: String,
    playlistId: String
) {
    viewModel.onEvent(
        CreatePlaylistEvents.LoadData(
            activityType = activityType,
            playlistId = playlistId
        )
    )
}
