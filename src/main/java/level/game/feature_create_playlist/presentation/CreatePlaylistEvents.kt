/*
 * Defines the closed set of actions the create-playlist screen can send, as one sealed interface,
 * so a handler can match them exhaustively with when. Events that change the playlist carry the
 * activity type, playlist id, name and callbacks for reporting success or an error message back to
 * the UI.
 */
package level.game.feature_create_playlist.presentation

import level.game.level_core.domain.ActivityResponse

sealed interface CreatePlaylistEvents {
    data class LoadData(val activityType: String, val playlistId: String) :
        CreatePlaylistEvents

    /**
     * This data class holds lambdas, so two instances are equal only when they share the same
     * function objects, because lambda equality is by reference.
     */
    data class AlterPlaylist(
        val selectedActivity: Int,
        val category: String,
        val showSnackbar: () -> Unit,
        val activityType: String,
        val playlistId: String,
        val showErrorSnackbar: (errorMessage: String) -> Unit,
        val playlistName: String
    ) : CreatePlaylistEvents

    data class ToggleAllActivities(
        val category: String,
        val isSelected: Boolean,
        val isFromCategory: Boolean,
        val activityType: String,
        val playlistId: String,
        val showErrorSnackbar: (errorMessage: String) -> Unit,
        val showSnackbar: () -> Unit,
        val playlistName: String,
        val activitiesToFilterOut: List<ActivityResponse>
    ) : CreatePlaylistEvents

    data class OnSearchQueryChanged(val query: String) : CreatePlaylistEvents

    data class OnSearch(val activityType: String) : CreatePlaylistEvents
    data class OnLanguageChanged(val languageId: String) : CreatePlaylistEvents
    data class OnSeeAllClicked(val category: String) : CreatePlaylistEvents
    data object ResetState : CreatePlaylistEvents
    data object LoadPlaylist : CreatePlaylistEvents
    data object DisableSearchMode : CreatePlaylistEvents
}
