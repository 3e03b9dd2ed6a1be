/*
 * Fetches recent activities with a token built from an empty map and writes them to
 * recentActivities in the screen state.
 */
package level.game.feature_today.presentation.viewmodels

import level.game.level_core.networking.Status
import kotlinx.coroutines.flow.update

internal suspend fun loadRecentActivities(viewModel: TodayViewModel) {
    val token = viewModel.jwtBuilder.createJwt(emptyMap())
    val recentActivities = viewModel.todayRepository.getRecentData(token)
    when (recentActivities.status) {
        Status.SUCCESS -> {
            // A success with null data is ignored, just like a failure, so the previous
            // recentActivities stays.
            recentActivities.data?.let { activitiesData ->
                viewModel.mutableScreenState.update {
                    it.copy(
                        recentActivities = activitiesData
                    )
                }
            }
        }

        else -> {
            // Nothing happens
        }
    }
}
