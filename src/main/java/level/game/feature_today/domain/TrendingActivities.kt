/*
 * Groups trending entries under a title; the banner maps from super_soul_banner and stays null by
 * default.
 */
package level.game.feature_today.domain

import com.google.gson.annotations.SerializedName

data class TrendingActivities(
    val title: String = "",
    val trending: List<TrendingResponse> = listOf(),
    @SerializedName("super_soul_banner")
    val superSoulBanner: SuperSoulBanner? = null
)
