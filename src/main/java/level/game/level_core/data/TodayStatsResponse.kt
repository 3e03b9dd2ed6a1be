/*
 * Gson model of the daily stats reply, holding completion and claim flags, the date, user totals
 * and task items.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class TodayStatsResponse(
    @SerializedName("all_completed") val allCompleted: Boolean,
    @SerializedName("is_claimed")  val isClaimed: Boolean,
    @SerializedName("date")        val date: String,
    val userState: TodayUserStats,
    val tasks: List<TodayTaskItem>,
)
