/*
 * Fetches league stats with a JWT and, on SUCCESS, stores the first entry as currentUserLeagueData
 * in screen state. Other statuses leave the state unchanged.
 */
package level.game.feature_today.presentation.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.domain.LeagueStats
import level.game.level_core.networking.Status

fun TodayViewModel.getLeagueStats() {
    viewModelScope.launch {
        val jwt = jwtBuilder.createJwt(mapOf())
        val result = todayRepository.getLeagueStats(jwt)
        when (result?.status) {
            Status.SUCCESS -> {
                mutableScreenState.update {
                    // An empty or null list falls back to a default LeagueStats().
                    it.copy(
                        currentUserLeagueData = result.data?.data?.getOrNull(0) ?: LeagueStats()
                    )
                }
            }
            else -> {}
        }
    }
}
