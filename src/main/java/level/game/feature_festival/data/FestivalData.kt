/*
 * Holds one festival entry as decoded from JSON, with display text, colours, image links, linked
 * ids, optional puja details and recommendation sections.
 */
package level.game.feature_festival.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys named by SerializedName, while kotlinx.serialization ignores that
 * annotation and uses the property names. Because every parameter has a default, Kotlin adds a
 * no-argument constructor, so a missing key leaves an empty string, false, null or an empty list.
 */
@Serializable
data class FestivalData(
    val id: Int = 0,
    val date: String = "",
    val name: String = "",
    val title: String = "",
    val description: String = "",
    val subtitle: String = "",
    @SerializedName("banner_img") val bannerImg: String = "",
    @SerializedName("icon_url") val iconUrl: String = "",
    @SerializedName("tag_color") val tagColor: String = "",
    @SerializedName("text_color") val textColor: String = "",
    @SerializedName("is_today") val isToday: Boolean = false,
    @SerializedName("activity_id") val activityId: String = "",
    @SerializedName("border_color") val borderColor: String = "",
    @SerializedName("explore_text") val exploreText: String = "",
    @SerializedName("series_id") val seriesId: String = "",
    @SerializedName("tag_text_color") val tagTextColor: String = "",
    @SerializedName("puja_data") val pujaData: PujaData? = null,
    @SerializedName("recommendations") val recommendations: List<RecommendationSection> = emptyList()
)
