/*
 * Carries the single message string of a diet planner response.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutPlannerDietResponse(
    @SerializedName("message") val message: String
)
