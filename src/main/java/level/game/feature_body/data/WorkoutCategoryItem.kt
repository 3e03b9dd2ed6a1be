/*
 * Holds a category name and its URL, read from the JSON key category_url.
 */
package level.game.feature_body.data

import com.google.gson.annotations.SerializedName

data class WorkoutCategoryItem (
    val category: String,
    @SerializedName("category_url")
    val categoryUrl: String
)
