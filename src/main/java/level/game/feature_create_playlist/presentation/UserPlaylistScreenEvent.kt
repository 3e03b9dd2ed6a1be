/*
 * Defines the closed set of events for the user playlist screen, each carrying only the data its
 * action needs; because the interface is sealed, a when over it can cover every case without an
 * else branch.
 */
package level.game.feature_create_playlist.presentation

import level.game.level_core.domain.ActivityResponse

sealed interface UserPlaylistScreenEvent {

    data class OnPlaylistNameChanged(val playlistName: String) : UserPlaylistScreenEvent

    data class OnOrderChanged(val from: Int, val to: Int) :
        UserPlaylistScreenEvent

    data object ToggleDisplayingCardFavourite : UserPlaylistScreenEvent

    data class UpdateSelectedActivity(val activity: ActivityResponse) :
        UserPlaylistScreenEvent

    data class OnActivityRemoved(val activityId: Int) : UserPlaylistScreenEvent

    data object UndoRemoveActivity : UserPlaylistScreenEvent

    /**
     * The two callbacks are function values, so the generated equals compares them by reference
     * rather than by behaviour.
     */
    data class SavePlaylist(val onError : SnackbarMessageHandler, val onSuccess : () -> Unit ) : UserPlaylistScreenEvent

    data class DeletePlaylist(
        val activityType: String, val playlistId: String
    ) : UserPlaylistScreenEvent

    data class GetUserPlaylistData(val activityType: String, val playlistId : String) : UserPlaylistScreenEvent

    /**
     * isFromController defaults to false, so callers may omit it.
     */
    data class ShareMeditation(val activity : ActivityResponse, val isFromController : Boolean = false) : UserPlaylistScreenEvent

    data class ShareSeriesMeditation(val seriesId : String, val activityType : Int) : UserPlaylistScreenEvent

    data object ResetData : UserPlaylistScreenEvent

}
