/*
 * Turns Play Billing product details into the values the payment screens show: a numeric price,
 * the currency, the formatted price and its symbol, and an offer type chosen from a subscription's
 * offers. Each price reader branches on the product type. For in-app products it reads the
 * one-time purchase offer, and otherwise it reads the first pricing phase of the given
 * subscription offer. Other helpers map known product ids to titles, fixed display prices,
 * durations in months, discounts and descriptions, with a fallback for unknown ids. The class
 * holds no state, so its methods can be called in any order.
 */
package level.game.feature_payments.data

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

class ProductDetailsInfoGetter {

    /**
     * Converts micros to currency units, so 1990000 micros gives 1.99. A missing one-time offer,
     * subscription offer or pricing phase list yields 0.0.
     */
    fun getPrice(type: String, productDetails: ProductDetails, offerDetails: ProductDetails.SubscriptionOfferDetails?): Double{
        val price = if (type == BillingClient.ProductType.INAPP) {
            val pricingPhase = productDetails.oneTimePurchaseOfferDetails
            if (pricingPhase != null) {
                pricingPhase.priceAmountMicros.toDouble() / 1000000
            } else {
                0.0
            }
        } else {
            // For subscriptions, use the first pricing phase of the given offer if available
            val pricingPhase = offerDetails?.pricingPhases
            if (pricingPhase != null) {
                pricingPhase.pricingPhaseList?.get(0)?.priceAmountMicros?.toDouble()?.div(1000000) ?: 0.0
            } else {
                0.0
            }
        }
        return price
    }

    fun getProductTitle(productId: String): String {
        return when (productId) {
            "level.game.monthly" -> "Monthly Plan"
            "level.game.halfyear" -> "Six Months Plan"
            "level.game.annual" -> "Annual Plan"
            else -> ""
        }
    }

    fun getDisplayPrice(productId: String): Int {
        return when (productId) {
            "level.game.monthly" -> 598
            "level.game.halfyear" -> 2388
            "level.game.annual" -> 3576
            else -> 0
        }
    }

    /**
     * Returns the number of months covered. Any id other than the half-year and annual plans,
     * including unknown ones, counts as one month.
     */
    fun getDuration(productId: String): Int {
        return when (productId) {
            "level.game.halfyear" -> 6
            "level.game.annual" -> 12
            else -> 1
        }
    }

    fun getDiscount(productId: String): Int {
        return when (productId) {
            "level.game.monthly" -> 15
            "level.game.halfyear" -> 30
            "level.game.annual" -> 50
            else -> 15
        }
    }


    /**
     * Keeps only the characters that are neither digits nor '.', so "$4.99" gives "$". The
     * subscription branch also drops ',', and missing data gives an empty string.
     */
    fun getPriceSymbol(type: String, productDetails: ProductDetails, offerDetails: ProductDetails.SubscriptionOfferDetails?): String{
        return if (type == BillingClient.ProductType.INAPP ){
            val priceAmount = productDetails.oneTimePurchaseOfferDetails?.formattedPrice?: ""
            priceAmount.filter { !it.isDigit() && it != '.' }
        } else {
            offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?.filter{!it.isDigit() && it != '.' && it != ','} ?: ""
        }
    }

    fun getPriceWithSymbol(type: String, productDetails: ProductDetails, subscriptionOfferDetails: ProductDetails.SubscriptionOfferDetails?): String?{
        return if (type == BillingClient.ProductType.INAPP ){
            productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        } else {
            subscriptionOfferDetails?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
        }
    }

    fun getPricingType(type: String): String {
        return if (type == BillingClient.ProductType.INAPP) "ONE_TIME" else "RECURSIVE"
    }

    /**
     * Reverses a percentage discount: 100 at 50% gives 100 / 0.5 = 200, and 60 at 25% gives 60 /
     * 0.75 = 80. A percentage outside 1..99 returns the price unchanged, which also avoids
     * dividing by zero at 100.
     */
    fun calculateOriginalPrice(currentPrice: Int, discountPercentage: Int): Int {
        return if (discountPercentage in 1..99) {
            (currentPrice / (1 - discountPercentage / 100.0)).toInt()
        } else {
            currentPrice
        }
    }

    fun getOfferType(
        offerTokenAsPerUserSegmentation : String,
        isRecommendedPlan : Boolean,
        subscriptionOfferDetails : List<ProductDetails.SubscriptionOfferDetails>?
    ) : OfferTypes {
        // This finds the first offer whose offer id differs from the given token and contains
        // neither "offer" nor "trial".
        val specialOfferObject = subscriptionOfferDetails?.find { it.offerId != offerTokenAsPerUserSegmentation && it.offerId?.contains("offer") == false && it.offerId?.contains("trial") == false }
        // The checks run in order. A token containing "trial" wins over everything else. A
        // seasonal offer needs more than one offer in the list, and offers with a null id never
        // match the search above. Segmentation applies only to the recommended plan when it has
        // more than one offer.
        return when {
            offerTokenAsPerUserSegmentation.contains("trial") -> OfferTypes.FreeTrial
            specialOfferObject !=null && (subscriptionOfferDetails?.size?: 0) > 1 -> OfferTypes.Seasonal(offerToken = specialOfferObject.offerToken)
            (subscriptionOfferDetails?.size?: 0) > 1 && isRecommendedPlan -> OfferTypes.UserSegmentation(offerToken = offerTokenAsPerUserSegmentation)
            else -> OfferTypes.NONE
        }
    }

    fun getSpecialDescription(productId: String): String {
        return when (productId) {
            "level.game.halfyear" -> "MOST POPULAR"
            else -> {""}
        }
    }

    fun getProductDescription(productId: String): String {
        return when (productId) {
            "level.game.monthly" -> "monthly"
            "level.game.halfyear" -> "half_yearly"
            "level.game.annual" -> "yearly"
            else -> ""
        }
    }

    /**
     * Gives the percent saved, truncated toward zero: a real price of 200 and an offer price of
     * 150 give 100 - 75 = 25.
     */
    fun calculateProductPercentage(realPrice: Int, offerPrice : Int): Int {
        return (100 - ((offerPrice.toDouble()/realPrice).times(100)).toInt())
    }

    fun getCurrency(type: String, productDetails: ProductDetails, offerDetails: ProductDetails.SubscriptionOfferDetails?): String {
        return if (type == BillingClient.ProductType.INAPP ){
            productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode?: ""
        } else {
            offerDetails?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
        }
    }
}
