/*
 * Holds one discounted product offer, with every price kept as a String and only the discount
 * percent as an Int.
 */
package level.game.level_core.data

/**
 * Only the banner fields are var with defaults, so callers can leave them out and set them after
 * construction.
 */
data class DiscountedProductData(
									val discountPercent: Int,
									val discountedPrice: String,
									val actualPrice: String,
									val productId: String,
									val offerId: String,
									val priceWIthCurrency: String,
									val countryCode: String,
									val currency: String,
									val monthlyPrice: String,
									var bannerTitle: String = "",
									var bannerDescription: String = "",
									var bannerType: Int = 1,
									var coachUrl: String = "",
)
