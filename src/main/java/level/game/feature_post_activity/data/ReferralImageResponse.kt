/*
 * Holds an id and image URL, which Gson reads from the image_url key.
 */
package level.game.feature_post_activity.data

import com.google.gson.annotations.SerializedName

data class ReferralImageResponse(
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String
)
