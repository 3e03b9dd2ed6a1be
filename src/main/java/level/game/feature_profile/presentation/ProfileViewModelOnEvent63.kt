/*
 * Fetches insights using a JWT with no claims and stores them in the state on success. Other
 * statuses leave the state unchanged.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.InsightsResponse
import level.game.level_core.networking.Status

internal class ProfileViewModelOnEvent63(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val token: String = viewModel.jwtBuilder.createJwt(mapOf())
        val res = viewModel.profileRepository.getInsights(token)
        when (res.status) {
            Status.SUCCESS -> {
                // Null insights data keeps the previous insightsData. superSoulProduct is always
                // replaced, so it becomes null when the reply has none.
                viewModel.stateFlow.update { it.copy(insightsData = (res.data as InsightsResponse?)?.data?:it.insightsData, superSoulProduct = (res.data as InsightsResponse?)?.superSoulProduct) }

            }
            else -> {}
        }
    }
}
