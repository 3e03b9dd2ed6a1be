/*
 * Gson-parsed meal item: a main entry plus alternative entries, both nullable.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class DayMealItem(
    @SerializedName("main") val main: String?,
    @SerializedName("alternatives") val alternatives: List<String>?
)
