/*
 * Function object that forwards each UserPlaylistScreenEvent unchanged to the user playlist view
 * model's onEvent.
 */
package level.game.feature_create_playlist.presentation

data class UserPlaylistEventHandler(

    private val viewModel: UserPlaylistDataViewModel,
) : (UserPlaylistScreenEvent) -> Unit {
    override fun invoke(event: UserPlaylistScreenEvent) {
        viewModel.onEvent(event)
    }
}
