/*
 * Gson-serialized request body carrying the user's workout planner onboarding answers, with each
 * field written under its camelCase JSON key.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * goal, activeStatus, canWorkout, userID and onboardingCompleted must always be supplied, while
 * height, weight, targetWeight and goalTime may be null.
 */
data class SetWorkoutPlannerOnboardingPayload(
    @SerializedName("goal")
    val goal: Int,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("weight")
    val weight: Double?,
    @SerializedName("targetWeight")
    val targetWeight: Double?,
    @SerializedName("activeStatus")
    val activeStatus: Int,
    @SerializedName("canWorkout")
    val canWorkout: String,
    @SerializedName("goalTime")
    val goalTime: Int?,
    @SerializedName("userID")
    val userID: String,
    @SerializedName("onboardingCompleted")
    val onboardingCompleted: Int,
)
