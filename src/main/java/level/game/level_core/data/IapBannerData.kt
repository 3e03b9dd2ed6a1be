/*
 * Describes an in-app purchase banner: its image, colours and texts, whether it is purchased, the
 * user's progress as userDone out of totalActivities, and an optional linked ProductData.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class IapBannerData(
    @SerializedName("banner_image") val bannerUrl: String,
    @SerializedName("background_colour") val bannerColor: String,
    @SerializedName("text_colour") val textColor: String,
    val id:Int,
    val title:String,
    val description:String,
    @SerializedName("button_text") val buttonText:String,
    @SerializedName("is_purchased") val isPurchased:Boolean,
    @SerializedName("userDone") val userDone:Int,
    @SerializedName("total_activities") val totalActivities:Int,
    @SerializedName("short_description") val shortDescription:String? = "",
    @SerializedName("category") val category:String? = "",
    @SerializedName("is_recommended") val isRecommended:Boolean = false,
    @SerializedName("small_description") val smallDescription:String? = "",
    @SerializedName("offer_type") val productType:String? = "",
    @SerializedName("product_data") val productData:ProductData? = null
)
