/*
 * Gson body for saving planner setup answers, with camelCase properties written under snake_case
 * JSON keys.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * canWorkout is sent as a String, while activeStatus, onboardingCompleted and goal are Int.
 */
data class WorkoutPlannerSaveDataRequest(
    @SerializedName("height")
    val height: Int,
    @SerializedName("weight")
    val weight: Double,
    @SerializedName("target_weight")
    val targetWeight: Double,
    @SerializedName("active_status")
    val activeStatus: Int,
    @SerializedName("onboarding_completed")
    val onboardingCompleted: Int,
    @SerializedName("goal")
    val goal: Int,
    @SerializedName("can_workout")
    val canWorkout: String
)
