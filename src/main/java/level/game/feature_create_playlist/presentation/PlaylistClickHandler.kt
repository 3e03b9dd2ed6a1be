/*
 * Records an analytics button-click event and then runs the caller's action, with [kind] choosing
 * which button and screen names are sent.
 */
package level.game.feature_create_playlist.presentation

import level.game.level_core.data.EventHelper

// Logs a button click for the playlist type ("3" is music, anything else sleep), then runs [onClick].
class PlaylistClickHandler(
    val eventHelper: EventHelper,
    val playlistType: String?,
    val onClick: () -> Any?,
    val kind: Int,
) : () -> Unit {

    /**
     * Each branch sends its event before it calls onClick, so the event is already logged by the
     * time the action runs. The value onClick returns is dropped. A null playlistType falls into
     * the Sleep category.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val category = if (playlistType == "3") "Music" else "Sleep"
                eventHelper.buttonClickedEvent("Cancel", "Playlist Name Screen", category)
                onClick()
            }
            1 -> {
                val category = if (playlistType == "3") "Music" else "Sleep"
                eventHelper.buttonClickedEvent("Edit Playlist", "Playlist Edit Sheet", category)
                onClick()
            }
            2 -> {
                val category = if (playlistType == "3") "Music" else "Sleep"
                eventHelper.buttonClickedEvent("Add To Playlist", "Playlist Edit Sheet", category)
                onClick()
            }
            else -> {
                // Any kind other than 0, 1 or 2, such as 7 or -1, is reported as Add To Playlist
                // from the User Playlist Screen.
                val category = if (playlistType == "3") "Music" else "Sleep"
                eventHelper.buttonClickedEvent("Add To Playlist", "User Playlist Screen", category)
                onClick()
            }
        }
    }
}
