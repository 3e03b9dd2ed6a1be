/*
 * Holds one blog entry parsed from JSON: a report id, title, button text, image URL, a web URL and
 * an isWebPage flag.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Blog(
    @SerializedName("report_id")
    val reportId: Int,
    val title: String,
    @SerializedName("btn_text")
    val btnText: String,
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("is_web_page")
    val isWebPage: Boolean,
    @SerializedName("web_url")
    val webUrl: String
)
