/*
 * Describes one day of the workout plan as parsed by Gson, binding each property to its annotated
 * JSON key and nesting that day's activities and an optional meal plan.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class WorkoutDay(
    @SerializedName("id") val id: Int,
    @SerializedName("day") val day: String,
    @SerializedName("date") val date: String,
    @SerializedName("active") val active: Boolean,
    @SerializedName("today") val today: Boolean,
    @SerializedName("daily_burn") val dailyBurn: Int,
    @SerializedName("burnt") val burnt: Int,
    @SerializedName("activity_refreshed") val activityRefreshed: Boolean,
    @SerializedName("remainingRefreshTokens") val remainingRefreshTokens: Int,
    @SerializedName("had_healthy_meal") val hadHealthyMeal: Boolean,
    @SerializedName("last_activity_week") val lastActivityWeek: Boolean,
    @SerializedName("last_activity_plan") val lastActivityPlan: Boolean,
    @SerializedName("activities") val activities: List<ActivityResponse>?,
    @SerializedName("meal_plan") val mealPlan: DayMealPlan? = null
)
