package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

/**
 * Represents a day's meal plan containing all meals and refresh counts.
 *
 * @property breakfast Breakfast meal
 * @property lunch Lunch meal
 * @property snack Snack meal
 * @property dinner Dinner meal
 * @property dailyRefreshRemaining Daily refresh limit remaining (optional)
 * @property totalRefreshRemaining Total refresh limit remaining (optional)
 */
data class DayMealPlan(
    @SerializedName("breakfast") val breakfast: DayMeal?,
    @SerializedName("lunch") val lunch: DayMeal?,
    @SerializedName("snack") val snack: DayMeal?,
    @SerializedName("dinner") val dinner: DayMeal?,
    @SerializedName("daily_refresh_remaining") val dailyRefreshRemaining: Int? = null,
    @SerializedName("total_refresh_remaining") val totalRefreshRemaining: Int? = null
)
