/*
 * Defines the suspending data contract for the performance feature. Each method takes only a JWT
 * string and wraps its payload in Resource, covering insights, league data and appreciation.
 */
package level.game.feature_performance.domain

import level.game.feature_performance.data.InsightsResponse
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.dto.GaveAppreciateData
import level.game.level_core.networking.Resource

interface PerformanceRepository {
    suspend fun getInsights(
        jwtToken: String,
    ): Resource<InsightsResponse>

    suspend fun getLeagueData(
        jwtToken: String,
    ): Resource<LeagueResponse>

    suspend fun appreciateUser(
        jwtToken: String,
    ): Resource<GaveAppreciateData>

}
