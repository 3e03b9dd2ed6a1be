/*
 * Holds festival items, reviews and banner settings. The snake_case names in @SerializedName apply
 * to Gson only, while kotlinx.serialization uses the property names. id and both banner fields
 * have defaults, but data and reviews do not.
 */
package level.game.feature_festival.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.feature_post_activity.data.PostActivityReview

@Serializable
data class FestivalDataResponse(
    val id:Int = 0,
    val data: List<FestivalData>,
    val reviews: List<PostActivityReview>,
    @SerializedName("banner_toggle")
    val bannerToggle: Boolean = false,
    @SerializedName("banner_link")
    val bannerLink: String = "",
)
