/*
 * Holds a premium offer read from JSON, mapping snake_case keys such as top_coach_image onto
 * properties like coachUrl.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys yield 0, blank strings or an empty Offer.
 */
@Serializable
data class PremiumOfferResponse(
    val id: Int = 0,
    val offer: Offer = Offer(),
    @SerializedName("user_type")
    val userType: String = "",
    @SerializedName("banner_type")
    val bannerType: Int = 0,
    @SerializedName("top_coach_image")
    val coachUrl: String = "",
)
