/*
 * Models a banner payload where snake_case JSON keys map to camelCase properties, and every field
 * has a default so an absent key yields an empty string, zero, false or an empty list.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys through SerializedName, but kotlinx serialization ignores that
 * annotation and would expect keys such as journeyId instead.
 */
@Serializable
data class TodayBannerResponse(
    val title: String = "",
    @SerializedName("journey_id") val journeyId: Int = 0,
    @SerializedName("journey_name") val journeyName: String = "",
    val data: List<TodayBannerItem> = emptyList(),
    @SerializedName("is_recommended") val isRecommended: Boolean = false,
    @SerializedName("is_iap_visible") val isIapVisible: Boolean = false,
    @SerializedName("user_done") val userDone: Int = 0,
    @SerializedName("banner_title") val bannerTitle: String = "",
    @SerializedName("festive_banner") val festiveBanner: String = "",
    @SerializedName("festive_deeplink") val festiveDeepLink: String = ""
)
