/*
 * Holds the playlist-name screen state and handles two events. A name change checks the text again
 * and replaces the state. Saving calls the create use case in a coroutine and reports back only
 * through the event's onSuccess or onError callbacks. The screen reads the state flow, and only
 * onEvent writes to it.
 */
package level.game.feature_create_playlist.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase

class PlaylistNameViewModel(
    private val playlistNameValidator: PlaylistNameValidator,
    private val createPlaylistsDataUseCase: CreatePlaylistsDataUseCase,
) : ViewModel() {


    /**
     * The state starts empty and invalid, so a name counts as valid only after a change event
     * arrives. Name changes copy playlistId forward and never set it.
     */
    private val mutableState = MutableStateFlow(
        PlaylistNameScreenState(
            playlistName = "",
            isValid = false,
            playlistId = "",
        ),
    )
    val state = mutableState.asStateFlow()

    fun onEvent(event: PlaylistNameEvent) {
        when (event) {
            is PlaylistNameEvent.PlaylistNameChanged -> {
                mutableState.update {
                    // A name is valid when it has 1 to 20 characters after trimming
                    val trimmed = event.playlistName.trim()
                    PlaylistNameScreenState(
                        playlistName = event.playlistName,
                        isValid = trimmed.length in 1..20,
                        playlistId = it.playlistId,
                    )
                }
            }
            is PlaylistNameEvent.SavePlaylist -> {
                viewModelScope.launch {
                    // The activity list is empty, so the playlist is created from the trimmed name
                    // alone.
                    val result = createPlaylistsDataUseCase.createPlaylist(
                        activityType = event.activityType,
                        acList = emptyList(),
                        playlistName = event.playlistName.trim(),
                    )

                    // A result with playlistId 0 means failure. Its message goes to onError, or
                    // the fallback text if the message is null.
                    if (result != null && result.playlistId == 0) {
                        event.onError(result.message ?: "Failed to create playlist")
                    } else {
                        // A null result also reaches this branch. It gives no object and so ends
                        // in the invalid-response error.
                        val playlistObj = result?.playlistObject

                        if (playlistObj != null) {
                            // Note: We use playlistObj.id here instead of result.playlistId
                            event.onSuccess(playlistObj.id.toString())
                        } else {
                            event.onError("Failed to create playlist: Invalid response")
                        }
                    }
                }
            }
        }
    }
}
