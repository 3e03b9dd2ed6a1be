/*
 * Naming-screen events: editing the name, and saving, which reports a playlist id on success or an
 * error message.
 */
package level.game.feature_create_playlist.presentation

sealed interface PlaylistNameEvent {
    data class PlaylistNameChanged(val playlistName: String) : PlaylistNameEvent
    data class SavePlaylist(
        val onSuccess: (playlistId: String) -> Unit,
        val playlistName: String,
        val activityType: String,
        val onError: (errorMessage: String) -> Unit
    ) : PlaylistNameEvent
}
