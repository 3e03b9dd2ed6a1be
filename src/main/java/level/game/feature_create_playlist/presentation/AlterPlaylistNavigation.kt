/*
 * Sends an AlterPlaylist event carrying the new name, description and image, but only when the
 * playlist id text is non-empty.
 */
package level.game.feature_create_playlist.presentation

fun alterPlaylistNavigation(
    playlistIdText: String,
    viewModel: PlaylistCreationViewModel,
    name: String,
    description: String,
    imageUrl: String
) {
    if (playlistIdText.isNotEmpty()) {
        // Text that is not an integer, such as "12a", becomes id 0.
        val playlistId = playlistIdText.toIntOrNull() ?: 0
        viewModel.onEvent(
            CreatePlaylistEvents.AlterPlaylist(
                playlistId,
                "",
                {},
                name,
                description,
                {},
                imageUrl,
            )
        )
    }
}
