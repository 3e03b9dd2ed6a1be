/*
 * Gson-parsed meal with name, calories and items; every field is nullable, and mealIndex defaults
 * to null.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class DayMeal(
    @SerializedName("name") val name: String?,
    @SerializedName("calories") val calories: Int?,
    @SerializedName("meal_index") val mealIndex: Int? = null,
    @SerializedName("items") val items: List<DayMealItem>?
)
