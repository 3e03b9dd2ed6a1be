/*
 * A repository contract for streak data: freezing dates, the user's own streak, and the daily
 * streak and XP leaderboards, each result wrapped in a Resource.
 */
package level.game.level_core.domain

import level.game.level_core.data.StreakFreezeRequest
import level.game.level_core.data.StreakLeaderBoardResponse
import level.game.level_core.data.XPLeaderBoardResponse
import level.game.level_core.networking.Resource

interface UserStreakRepo {
    suspend fun freezeStreak(jwtToken: String, datesToFreeze: StreakFreezeRequest): Resource<CommonResponse>

    suspend fun getStreakLeaderBoardDaily(jwtToken: String): Resource<List<StreakLeaderBoardResponse>>

    suspend fun getUserStreak(jwtToken: String): Resource<StreakResponse>

    suspend fun getXpLeaderboardDailyMonthly(jwtToken: String): Resource<XPLeaderBoardResponse>
}
