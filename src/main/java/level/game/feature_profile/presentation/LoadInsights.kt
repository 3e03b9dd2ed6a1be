/*
 * Fetches insights for the given user and stores them; a failure or null payload keeps the
 * existing insights unchanged.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun ProfileViewModel.loadInsights(userId: String) {
    val result = profileRepository.getInsights(userId)
    when (result.status) {
        Status.SUCCESS -> stateFlow.update { it.copy(insightsData = result.data?.data ?: it.insightsData) }
        else -> {}
    }
}
