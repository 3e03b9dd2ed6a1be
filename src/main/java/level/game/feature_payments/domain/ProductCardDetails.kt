package level.game.feature_payments.domain

import java.math.BigDecimal

/**
 * Only productId is required; the rest have defaults, with currency defaulting to INR. planPrice
 * is a Double while the other plan amounts are Int; the payment page's card prices are BigDecimal.
 */
data class ProductCardDetails(
    val productId: String,
    val planPrice: Double = 0.0,
    val planCutThroughPrice: Int = 0,
    val priceSymbol: String = "",
    val planName: String = "",
    val pricingType: String = "",
    val priceWithSymbol: String = "",
    val planDescription: String = "",
    val specialFeature: String = "",
    val discount: Int = 0,
    val imageId: Int = 0,
    val duration: Int = 0,
    val offerDiscount:Int = 0,
    val isOfferAvailable:Boolean = false,
    val currency:String = "INR",
    val offerId:String = "",
    val isRecommendedPlan:Boolean = false,
    val realPrice:Int = 0,
    val applicableOfferId:String = "",
    val discountPrice: Int =0,
    val tag: String = "",
    val stripePriceId: String = "",
    // Card fields of the payment page built from the store query and the page's UI data
    val name: String = "",
    val priceLabel: String = "",
    val periodLabel: String = "",
    val priceValue: BigDecimal = BigDecimal.ZERO,
    val originalPriceValue: BigDecimal = BigDecimal.ZERO,
    val originalPriceString: String? = null,
    val isRecommended: Boolean = false,
    val isSubscription: Boolean = false,
    val isPurchased: Boolean = false,
    val billingPeriod: String? = null,
    val footerContent: String? = null,
    val benefits: List<ProductBenefit>? = null,
    val description: String? = null,
    val planId: String = ""
)
