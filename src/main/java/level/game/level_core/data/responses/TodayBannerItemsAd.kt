/*
 * Holds one promotional banner entry from a response, with its image, deep link, button styling
 * and campaign name, where any absent key leaves 0 or an empty string.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only Gson reads the snake_case SerializedName keys, while kotlinx serialization ignores them and
 * expects the Kotlin property names.
 */
@Serializable
data class TodayBannerItemsAd(
    val id: Int = 0,
    @SerializedName("banner_title") val bannerTitle: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("coach_name") val coachName: String = "",
    @SerializedName("thumbnail_new_url") val bannerImageUrl: String = "",
    @SerializedName("banner_deeplink") val bannerDeepLink: String = "",
    @SerializedName("button_text") val btnText: String = "",
    @SerializedName("button_colour") val btnColor: String = "",
    @SerializedName("button_text_colour") val btnTxtColor: String = "",
    @SerializedName("campaign_name") val campaignName: String = ""
)
