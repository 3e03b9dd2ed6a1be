/*
 * Gson-mapped affirmation record; the image_url and is_favorite JSON keys fill the renamed image
 * and favourite fields.
 */
package level.game.feature_affirmation.data

import com.google.gson.annotations.SerializedName

data class Affirmation(
    val id: Int,
    val category: String,
    val category_id: Int,
    @SerializedName("image_url") val affirmationImage: String,
    @SerializedName("is_favorite") val isFavourite: Int = 0,
    val languages: List<Language>,
)
