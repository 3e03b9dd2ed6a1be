/*
 * Holds one review with rating and text, all fields defaulted so absent keys still parse.
 */
package level.game.feature_post_activity.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class PostActivityReview(
    val id: Int = 0,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val rating: Int = 0,
    val review: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    val username: String? = null
)
