/*
 * Holds a titled overview with banner texts and a list of aspect bubbles; Gson reads the banner
 * fields from snake_case keys.
 */
package level.game.feature_astro.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization fills any missing key with zero, an empty
 * string or an empty list.
 */
@Serializable
data class AstroAspectsResponse(
    val id: Int = 0,
    val title: String = "",
    val overview: String = "",
    @SerializedName("banner_title")
    val bannerTitle: String = "",
    @SerializedName("banner_subtitle")
    val bannerSubtitle: String = "",
    @SerializedName("banner_btn_text")
    val bannerBtnText: String = "",
    val data: List<AspectBubble> = emptyList()
)
