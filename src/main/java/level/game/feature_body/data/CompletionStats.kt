/*
 * Summary numbers for a finished plan, read from snake_case JSON keys.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * avgWorkoutsPerWeek stays a String, so any decimal formatting comes from the server.
 */
data class CompletionStats(
    @SerializedName("goal_achieved_percentage")
    val goalAchievedPercentage: Int,
    @SerializedName("total_weeks")
    val totalWeeks: Int,
    @SerializedName("avg_workouts_per_week")
    val avgWorkoutsPerWeek: String
)
