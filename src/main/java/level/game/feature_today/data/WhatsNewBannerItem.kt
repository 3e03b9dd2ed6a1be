/*
 * Holds one banner entry read by Gson, mapping snake_case JSON keys onto these properties.
 */
package level.game.feature_today.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep empty or false.
 */
data class WhatsNewBannerItem(
    @SerializedName("image_url")
    val imageUrl: String = "",
    @SerializedName("is_seen")
    val isSeen: Boolean = false,
    @SerializedName("name")
    val bannerName: String = "",
    @SerializedName("seen_param")
    val seenParam: String = ""
)
