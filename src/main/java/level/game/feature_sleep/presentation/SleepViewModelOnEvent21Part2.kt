/*
 * Fetches all sleep playlists once and stores them in UI state; a failed request leaves the state
 * unchanged.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

suspend fun SleepViewModel.sleepViewModelOnEvent21Part2() {

    // An empty list counts as not loaded, so an empty successful result is fetched again on the
    // next call.
    if (uiState.value.allPlaylists.isNotEmpty()) {
        return
    }


    val jwt = jwtBuilder.createJwt(
        mapOf(
            "activity_type" to 5
        )
    )

    val res = sleepRepo.getAllPlaylists(jwt)

    when (res.status) {
        Status.SUCCESS -> {
            // A null payload is stored as an empty list.
            val playlists = res.data ?: listOf()
            uiState.update {
                it.copy(
                    allPlaylists = playlists
                )
            }
        }

        else -> {}
    }
}
