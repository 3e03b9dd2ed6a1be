/*
 * Fetches league stats using a JWT with no claims and stores the reply in the state. Any status
 * other than SUCCESS leaves the state unchanged.
 */
package level.game.feature_profile.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.networking.Status

internal class ProfileViewModelOnEvent62(private val viewModel: ProfileViewModel) {
    suspend operator fun invoke() {
        val token: String = viewModel.jwtBuilder.createJwt(mapOf())
        val res = viewModel.profileRepository.getLeagueStats(token)
        when (res.status) {
            Status.SUCCESS -> {
                // A successful reply with no body sets leagueResponse to null.
                viewModel.stateFlow.update { it.copy(leagueResponse = res.data as LeagueStatsResponse?) }

            }
            else -> {}
        }
    }
}
