/*
 * Holds a user's body profile as read from JSON, with Gson matching each property to the
 * snake_case key in its SerializedName annotation, so Kotlin property names can change without
 * changing the JSON keys.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its
 * property null, and each reader must handle null for every field.
 */
data class UserObj(
    @SerializedName("goal")
    val goal: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("weight")
    val weight: Double? = null,
    @SerializedName("target_weight")
    val targetWeight: Double? = null,
    @SerializedName("active_status")
    val activeStatus: Int? = null,
    @SerializedName("goal_time")
    val goalTime: Int? = null,
    @SerializedName("daily_burn")
    val dailyBurn: Int? = null,
    @SerializedName("can_workout")
    val canWorkout: String? = null,
    @SerializedName("diet_chart")
    val dietChart: Int? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("onboarding_completed")
    val onboardingCompleted: Int? = null,
    @SerializedName("reset_done")
    val resetDone: Int? = null,
    @SerializedName("birthday")
    val birthday: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("cuisine")
    val cuisine: Int? = null,
    @SerializedName("dietary_type")
    val dietaryType: String? = null
)
