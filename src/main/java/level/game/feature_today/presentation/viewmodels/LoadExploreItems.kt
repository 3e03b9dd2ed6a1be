/*
 * Fetches explore items with a freshly built token and, on success, stores the response as
 * exploreData in the screen state.
 */
package level.game.feature_today.presentation.viewmodels

import level.game.level_core.networking.Status
import kotlinx.coroutines.flow.update

internal suspend fun loadExploreItems(viewModel: TodayViewModel) {
    val token = viewModel.jwtBuilder.createJwt(emptyMap())
    val exploreItemsResponse = viewModel.todayRepository.getTodayExploreItems(token)

    // A null body or any non-success status leaves the existing exploreData unchanged.
    exploreItemsResponse.data?.let { response ->
        when (exploreItemsResponse.status) {
            Status.SUCCESS -> viewModel.mutableScreenState.update {
                it.copy(
                    exploreData = response
                )
            }

            else -> {}
        }
    }
}
