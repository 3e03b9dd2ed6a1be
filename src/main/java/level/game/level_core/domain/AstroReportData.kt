/*
 * Holds one astrology report entry decoded from JSON: Gson maps each snake_case key named in
 * @SerializedName onto its property, and the other properties match their JSON key by name.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and an absent key
 * leaves 0, an empty string or false.
 */
@Serializable
data class AstroReportData(
    @SerializedName("report_id") val reportId: Int = 0,
    @SerializedName("top_text") val topText: String = "",
    @SerializedName("top_text_clr") val topTextClr: String = "",
    val title: String = "",
    val subtitle: String = "",
    @SerializedName("primary_icon_url") val primaryIconUrl: String = "",
    val description: String = "",
    val type: String = "",
    @SerializedName("type_icon_url") val typeIconUrl: String = "",
    val locked: Int = 0,
    val price: Int = 0,
    @SerializedName("product_id") val productId: String = "",
    @SerializedName("stripePriceId") val stripePriceId: String = "",
    @SerializedName("is_web_page") val isWebPage: Boolean = false,
    @SerializedName("web_url") val webUrl: String = "",
)
