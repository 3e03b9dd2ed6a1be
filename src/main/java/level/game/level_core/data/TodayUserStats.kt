/*
 * Gson model of a user's time, XP and streak totals, where streak maps by field name.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class TodayUserStats(
    @SerializedName("total_time") val totalTime: Int,
    @SerializedName("total_xp")   val totalXp: Int,
    val streak: Int,
)
