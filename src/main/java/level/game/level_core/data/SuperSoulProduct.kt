/*
 * Holds one product record parsed from JSON; every field has a default, so a missing key becomes
 * zero or an empty string.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SuperSoulProduct(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    @SerializedName("image_url") val image: String = "",
    @SerializedName("activity_id") val activityId: Int = 0,
    @SerializedName("product_url") val productUrl: String = "",
    @SerializedName("category") val category: String = "",
    @SerializedName("series_id") val seriesId: String = "",
)
