/*
 * Function object that passes each CreatePlaylistEvents value straight to the creation view
 * model's onEvent.
 */
package level.game.feature_create_playlist.presentation

data class PlaylistEventsHandler(
    private val viewModel: PlaylistCreationViewModel,
) : (CreatePlaylistEvents) -> Unit {
    override fun invoke(events: CreatePlaylistEvents) {
        viewModel.onEvent(events)
    }
}
