/*
 * Groups a product id, an offer id, an integer offer percent and a banner title.
 */
package level.game.feature_payments.data

data class OfferData(
    val productId: String,
    val offerId: String,
    val offerPercent: Int,
    val bannerTitle: String,
)
