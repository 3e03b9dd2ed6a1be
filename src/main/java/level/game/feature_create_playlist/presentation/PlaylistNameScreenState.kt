/*
 * Immutable naming-screen state, starting empty and invalid with no playlist id.
 */
package level.game.feature_create_playlist.presentation

data class PlaylistNameScreenState(
    val playlistName: String = "",
    val isValid: Boolean = false,
    val playlistId: String = ""
)
