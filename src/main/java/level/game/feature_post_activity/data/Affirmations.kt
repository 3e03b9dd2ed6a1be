/*
 * Holds one affirmation record read from JSON: text, category, Hindi and Hinglish forms, meaning,
 * type and image links.
 */
package level.game.feature_post_activity.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so it builds with no arguments; Gson reads four fields from
 * snake_case keys.
 */
@Serializable
data class Affirmations(
    val affirmation: String? = "",
    val category: String? = "",
    @SerializedName("category_id")
    val categoryId: Int = 0,
    @SerializedName("category_img_url")
    val categoryImgUrl: String? = "",
    @SerializedName("hindi_script")
    val hindiScript: String? = "",
    val hinglish: String? = "",
    val id: Int = 0,
    @SerializedName("image_url")
    val imageUrl: String? = "",
    val meaning: String? = "",
    val type: String? = ""
)
