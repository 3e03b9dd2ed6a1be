package level.game.feature_payments.domain

/**
 * Only the first twelve fields are required; the rest have defaults, with currency defaulting to
 * INR. planPrice is a Double while the other amounts are Int.
 */
data class ProductCardDetails(
    val productId: String,
    val planPrice: Double,
    val planCutThroughPrice: Int,
    val priceSymbol: String,
    val planName: String,
    val pricingType: String,
    val priceWithSymbol: String,
    val planDescription: String,
    val specialFeature: String,
    val discount: Int,
    val imageId: Int,
    val duration: Int,
    val offerDiscount:Int = 0,
    val isOfferAvailable:Boolean = false,
    val currency:String = "INR",
    val offerId:String = "",
    val isRecommendedPlan:Boolean = false,
    val realPrice:Int = 0,
    val applicableOfferId:String = "",
    val discountPrice: Int =0,
    val tag: String = "",
    val stripePriceId: String = ""
)
