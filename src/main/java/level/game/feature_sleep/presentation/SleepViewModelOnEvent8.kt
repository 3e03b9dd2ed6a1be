/*
 * Adds the currently shown sleep item to every playlist in addToPlaylists, with one save request
 * per playlist.
 */
package level.game.feature_sleep.presentation

import level.game.level_core.data.requests.AddPlaylistActivitiesRequest

class SleepViewModelOnEvent8(
    private val viewModel: SleepViewModel
) {
   suspend operator fun invoke(){
        // Nothing is saved when no sleep item is shown.
        val activity = viewModel.uiState.value.singleSleepItem ?: return
        // Requests run one after another, so if one call throws, the later playlists are not
        // saved.
        for(playlist in viewModel.uiState.value.addToPlaylists){

            // A new JWT with an empty claims map is built for each request.
            val jwt = viewModel.jwtBuilder.createJwt(emptyMap())
            viewModel.sleepRepo.saveToPlaylist(
                addToPlaylistActivitiesRequest = AddPlaylistActivitiesRequest(
                    activityType = "5",
                    activityIds = listOf(activity.id),
                    playlistId = playlist.playlistId
                ),
                jwtToken = jwt
            )
        }

    }
}
