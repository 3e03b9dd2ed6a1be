/*
 * Declares the Retrofit endpoints for streak and XP leaderboards, streak freeze stats and freezing
 * streak dates. Each is a suspend call that takes a JWT in the authorization header.
 */
package level.game.level_core.data

import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.StreakResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface StreakApiService {
    @GET("v1/profile/streak/leaderboard")
    suspend fun getStreakLeaderBoardDaily(@Header("authorization") jwtToken: String): List<StreakLeaderBoardResponse>

    @GET("v1/xpLeaderBoardWeeklyAndMonthly")
    suspend fun getXpLeaderboardDailyMonthly(@Header("authorization") jwtToken: String): XPLeaderBoardResponse

    @GET("v1/freezeStreakStats")
    suspend fun getUserStreakData(@Header("authorization") jwtToken: String): StreakResponse

    /**
     * The dates travel in a StreakFreezeRequest body, not as query parameters.
     */
    @POST("v1/streakFreeze")
    suspend fun freezeStreak(@Header("Authorization") jwtToken: String, @Body datesToFreeze : StreakFreezeRequest): CommonResponse

}
