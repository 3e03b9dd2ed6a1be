/*
 * Fetches trending activities with a JWT built from an empty payload and copies them into the
 * screen state.
 */
package level.game.feature_today.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_today.domain.TrendingActivities
import level.game.level_core.networking.Status

suspend fun refreshTrendingData(viewModel: TodayViewModel) {
    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())
    val resource = viewModel.todayRepository.getTrendingActivities(jwt)
    // Any non-success status leaves the current activities untouched, while a success with null
    // data resets them to an empty TrendingActivities.
    if (resource.status == Status.SUCCESS) {
        viewModel.mutableScreenState.update { currentState ->
            currentState.copy(
                trendingActivities = resource.data ?: TrendingActivities()
            )
        }
    }
}
