/*
 * Callable wrapper that forwards every PlaylistNameEvent unchanged to the name view model.
 */
package level.game.feature_create_playlist.presentation

data class PlaylistNameEventHandler(
    private val viewModel: PlaylistNameViewModel,
) : (PlaylistNameEvent) -> Unit {
    override fun invoke(event: PlaylistNameEvent) {
        viewModel.onEvent(event)
    }
}
