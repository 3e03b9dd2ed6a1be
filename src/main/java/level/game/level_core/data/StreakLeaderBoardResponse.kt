/*
 * Leaderboard payload, returned as a list by getStreakLeaderBoardDaily. It holds the caller's
 * current and highest streaks with their ranks, the ranked rows and all-time data.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class StreakLeaderBoardResponse(

    @SerializedName("current_streak") val currentStreak: Int,
    @SerializedName("current_rank") val currentRank: Int,
    @SerializedName("current_highest_streak") val currentHighestStreak: Int,
    @SerializedName("current_highest_streak_rank") val currentHighestStreakRank: Int,
    @SerializedName("streak_leaderboard") val streakLeaderboard: List<StreakLeaderBoardData>,
    @SerializedName("all_time_data") val allTimeData: AllTimeData
)
