/*
 * Serializable poll option; Gson fills imageUrl from the image_url key, and kotlinx serialization
 * uses the property name.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class CommunityPollOption(
    val text: String,
    val position: Int,
    @SerializedName("image_url") val imageUrl: String = ""
)
