/*
 * Declares the Retrofit endpoints for insights and the league leaderboard, each sending the JWT as
 * the authorization header.
 */
package level.game.feature_performance.data

import level.game.level_core.domain.LeagueResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface PerformanceAPIService {
    @GET("v1/insights")
    suspend fun getInsights(@Header("authorization") jwtToken: String): InsightsResponse

    @GET("v1/league/leaderboard")
    suspend fun getLeagueData(@Header("authorization") jwtToken: String): LeagueResponse
}
