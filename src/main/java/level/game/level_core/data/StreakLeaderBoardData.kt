/*
 * One user's row on the streak leaderboard, mapped by Gson from snake_case keys. Every field is
 * nullable with an empty or zero default, and level and streak counts arrive as strings.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class StreakLeaderBoardData(
    @SerializedName("name") val name: String? = "",
    @SerializedName("uuid") val uuid: String? = "",
    @SerializedName("image_url") val imageUrl: String? = "",
    @SerializedName("level") val level: String? = "",
    @SerializedName("user_streak") val userStreak: String? = "",
    @SerializedName("user_highest_streak") val userHighestStreak: String? = "",
    @SerializedName("rank") val rank: Int? = 0
)
