/*
 * Gson model of one category's summary; snake_case JSON keys map onto camelCase properties.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class CategoryDetails(
    val category: String,
    val count: Int,
    @SerializedName("xp_sum")
    val xpSum: Int,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String
)
