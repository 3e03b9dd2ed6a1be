/*
 * Fetches recently played sleep items with a JWT built from an empty claim map. It stores the
 * list, the total page count and whether more pages exist.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_sleep.data.SleepRecentlyPlayedResponse
import level.game.level_core.networking.Status

suspend fun loadRecentlyPlayedSleep(viewModel: SleepViewModel) {
    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())
    val result = viewModel.sleepRepo.getRecentlyPlayedSleepV2(jwt)
    // A failed request leaves the current state unchanged.
    if (result.status == Status.SUCCESS) {
        val responseObj = result.data as SleepRecentlyPlayedResponse?
        val data = responseObj?.data ?: emptyList()
        val totalPages = responseObj?.totalPages ?: 0
        // An empty or missing list also keeps the earlier list rather than clearing it.
        if (data.isNotEmpty()) {
            viewModel.uiState.update {
                // canLoadMore is true only past one page: totalPages 3 gives true, while 1 or 0
                // gives false.
                it.copy(
                    recentlySongPlayed = data,
                    totalPages = totalPages,
                    canLoadMore = 1 < totalPages
                )
            }
        }
    }
}
