/*
 * Wraps the workout_stats list of a calories response, parsed by Gson.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerCaloriesResponse(
    @SerializedName("workout_stats")
    val workoutStats: List<WorkoutStat>
)
