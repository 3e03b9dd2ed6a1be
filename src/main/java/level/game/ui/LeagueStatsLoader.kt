/*
 * Fetches the user's league stats and, when the first entry's current rank is in the top three,
 * creates appreciation data keyed by an id built from today's date.
 */
package level.game.ui

import java.time.LocalDate
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.networking.Status

internal suspend fun HomeViewModel.loadLeagueStats() {
    val jwt = jwtBuilder.createJwt(emptyMap())
    val leagueStatsResource = homeRepo.getLeagueStats(jwt)
    when (leagueStatsResource.status) {
        Status.SUCCESS -> {
            val response = leagueStatsResource.data as LeagueStatsResponse?
            val leagueRank = response?.data?.firstOrNull()?.currentRank ?: 31
            if (leagueRank in 1..3) {
                // Encodes today as 16DDMMYY
                val dateAsId =
                    LocalDate.now().dayOfMonth * 10000 + 16000000 + LocalDate.now().monthValue * 100 + LocalDate.now().year % 100
                // Example: on 5 March 2024 the id is 50000 + 16000000 + 300 + 24 = 16050324.
                createAppreciationData(dateAsId)
            }
        }

        else -> {}
    }
}
