/*
 * One explore entry: a required name, with key, image URL and highlight flag defaulting when
 * omitted.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ExploreItemsResponse(
    val name: String,
    val key: String = "category_technique",
    @SerializedName("image_url")
    val imageUrl: String = "",
    val highlighted: Boolean = false
)
