/*
 * Gson model of a user's body, goal and diet profile, read from snake_case JSON keys, unlike the
 * camelCase keys of the onboarding payload.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @SerializedName("goal")
    val goal: Int? = 1,
    @SerializedName("height")
    val height: Int? = 170,
    @SerializedName("weight")
    val weight: Double? = 70.0,
    @SerializedName("target_weight")
    val targetWeight: Double? = 75.0,
    @SerializedName("active_status")
    val activeStatus: Int? = 1,
    @SerializedName("goal_time")
    val goalTime: Int? = 4,
    @SerializedName("daily_burn")
    val dailyBurn: Int? = 200,
    @SerializedName("can_workout")
    val canWorkout: String? = "1,2,3,4,5",
    @SerializedName("updated_at")
    val updatedAt: String? = "",
    @SerializedName("birthday")
    val birthday:String? = "",
    @SerializedName("gender")
    val gender:String? = "",
    @SerializedName("cuisine")
    val cuisine:Int? = 0,
    @SerializedName("dietary_type")
    val dietaryType:String? = "",
    @SerializedName("daily_calories")
    val dailyCalories:Int? = 0,
    @SerializedName("diet_chart")
    val dietChart:Int? = 0,
    @SerializedName("onboarding_completed")
    val onboardingCompleted:Int? = 0,
    val cuisineName: String? = "",
    val dietTypeName: String? = "",
)
