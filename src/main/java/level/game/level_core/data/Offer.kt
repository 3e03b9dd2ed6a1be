/*
 * Describes a discounted product offer, annotated for Gson key mapping and marked @Serializable
 * for kotlinx.serialization.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

/**
 * Only the two banner text fields accept null, and every field has a default value.
 */
@Serializable
data class Offer(
	@SerializedName("product_id")
	val productId: String = "",
	@SerializedName("offer_id")
	val offerId: String = "",
	@SerializedName("banner_title")
	val bannerTitle: String? = "",
	@SerializedName("banner_description")
	val bannerDescription: String? = "",
	@SerializedName("offer_percent")
	val offerPercent: Double = 0.0,
	@SerializedName("offer_days")
	val offerDays: Int = 0
)
