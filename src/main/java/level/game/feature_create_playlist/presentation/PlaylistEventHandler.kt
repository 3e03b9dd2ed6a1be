/*
 * Routes one input to one of two actions by type. Type 0 sends a screen event to the view model
 * and flags the previous back stack entry as altered. Any other type finds the activity's position
 * in the current playlist and passes the playlist id and index to a two-argument callback.
 */
package level.game.feature_create_playlist.presentation

import androidx.navigation.NavHostController
import level.game.level_core.domain.ActivityResponse

internal class PlaylistEventHandler(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any, Unit> {

    override fun invoke(input: Any) {
        if (type == 0) {
            val viewModel = first as UserPlaylistDataViewModel
            val navController = second as NavHostController
            val event = input as UserPlaylistScreenEvent
            viewModel.onEvent(event)
            // Let the previous screen know that the playlist was changed
            navController.previousBackStackEntry?.savedStateHandle?.set("playlist_altered", true)
        } else {
            @Suppress("UNCHECKED_CAST")
            val handler = first as Function2<String, Int, Unit>
            val state = second as UserPlaylistScreenState
            val activity = input as ActivityResponse
            val playlistId = state.playlistData?.playlistId.toString()
            // indexOf gives -1 when the activity is absent, and takeIf turns that, like a null
            // playlist, into index 0.
            val index = state.playlistData?.playlist?.indexOf(activity)?.takeIf { it >= 0 } ?: 0

            handler(playlistId, index)
        }
    }
}
