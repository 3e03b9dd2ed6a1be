/*
 * Holds one report entry as decoded from JSON: its texts, icons, type, price, lock state, store
 * and payment IDs, cards and an optional web page.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Report(
    @SerializedName("report_id") val reportId: Int,
    @SerializedName("top_text") val topText: String = "",
    @SerializedName("top_text_clr") val topTextClr: String = "",
    val title: String,
    val subtitle: String,
    @SerializedName("primary_icon_url") val imageUrl: String,
    val type: String,
    @SerializedName("type_icon_url") val typeIconUrl: String,
    val price: Int = 0,
    val locked: Int,
    @SerializedName("product_id") val productId: String = "",
    @SerializedName("stripePriceId") val stripePriceId: String = "",
    val cards: List<ReportCardNew> = emptyList(),
    @SerializedName("is_web_page") val isWebPage: Boolean = false,
    @SerializedName("web_url") val webUrl: String = ""
)
