/*
 * Asks the creation view model to load the playlist through a LoadPlaylist event.
 */
package level.game.feature_create_playlist.presentation

fun loadPlaylistNavigation(viewModel: PlaylistCreationViewModel) {
    viewModel.onEvent(CreatePlaylistEvents.LoadPlaylist)
}
