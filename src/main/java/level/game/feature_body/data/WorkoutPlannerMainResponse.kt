/*
 * Gson model of the workout planner main reply, holding the user, the onboarding and reset flags,
 * the goal, the week's days, the weight history and the diet recommendation.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * Keys mix snake_case and camelCase, so each property keeps its own SerializedName. Only userObj,
 * week and dietRecommendation are nullable, and dietRecommendation is an untyped map whose values
 * callers must cast.
 */
data class WorkoutPlannerMainResponse(
    @SerializedName("user_obj") val userObj: UserObj?,
    @SerializedName("onboarding_completed") val onboardingCompleted: Boolean,
    @SerializedName("is_reset_once") val isResetOnce: Boolean,
    @SerializedName("goal") val goal: Int,
    @SerializedName("isDone") val isDone: Boolean,
    @SerializedName("week") val week: List<WorkoutDay>?,
    @SerializedName("isBirthdayAvailable") val isBirthdayAvailable: Boolean,
    @SerializedName("weightHistory") val weightHistory: WeightHistory,
    @SerializedName("last_updated") val lastUpdated: String,
    @SerializedName("diet_recommendation") val dietRecommendation: Map<String, Any>?,
    @SerializedName("total_weeks") val totalWeeks: Int,
    @SerializedName("week_idx") val weekIdx: Int
)
