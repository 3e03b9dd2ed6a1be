/*
 * Fetches one product's billing details and stores them in the payment page state. In-app products
 * only add their details to a map. Subscriptions become a display card, and when the page data
 * sets an amount for the product, that amount overrides the price: rzpAmount for Indian users,
 * stripeAmount for everyone else. Each call appends one card. Once the card count reaches the
 * product list size, discounted cards move to the front.
 */
package level.game.feature_payments.presentation

import java.util.Currency

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

import level.game.feature_payments.data.toDisplayingCard

import unnamed.formatPrice

/**
 * Loads product details from Play Billing API.
 */
internal suspend fun PaymentsViewModel.loadProductDetails(
    productType: String,
    productId: String,
    offerIdInput: String,
    offerTagInput: String,
    priceIndex: Int,
    productTitle: String
) {
    val isInApp = productType == "inapp"
    val productFlow = paymentProcessor.getProductDetails(productId)
    // With no flow there is no state change; first() suspends until the flow emits, and throws if
    // the flow ends without emitting.
    if (productFlow == null) return
    val productDetail = productFlow.first()

    // In-app products only need their billing details stored
    if (isInApp) {
        // Adds or replaces the entry keyed by productId, and no card is built.
        paymentPageState.update { it.copy(inAppProductDetails = it.inAppProductDetails + (productId to productDetail)) }
        return
    }

    val targetOfferTag = offerTagInput
    val offers = productDetail.subscriptionOfferDetails
    if (!offers.isNullOrEmpty()) {
        // The match is case-sensitive containment, so an empty offerIdInput matches any offer with
        // a non-null id; a match only clears selectedProductDetail.
        val matchedOffer = offers.firstOrNull { it.offerId?.contains(offerIdInput, ignoreCase = false) == true }
        if (matchedOffer != null) {
            paymentPageState.update { it.copy(selectedProductDetail = null) }
        }
    }

    val pageData = paymentPageState.value.newPaymentPageData
    val allCards = pageData?.productCardTitles?.values
    // With no matching card, the banner and stripePriceId become empty strings and neither price
    // override below applies.
    val myCard = allCards?.firstOrNull { it.productId == productId }

    val assetName = myCard?.banner ?: ""
    val stripePriceId = myCard?.stripePriceId ?: ""
    var product = productDetail.toDisplayingCard(offerIdInput, targetOfferTag, priceIndex, assetName, productTitle, levelContext.userType.value, stripePriceId)

    // The original price is derived back from the discount percentage of the card
    val discountPercent = myCard?.offerPercent?.toIntOrNull() ?: 0

    // A zero or missing amount for the user's region keeps the price built from the billing
    // details.
    if (isIndianUser() && (myCard?.rzpAmount ?: 0) > 0) {
        val rzpAmount = myCard!!.rzpAmount
        // The original price is the amount divided by (1 - percent/100), then truncated: 80 at 20%
        // gives 80 / 0.8 = 100. A percent outside 1..99, including an unparsable one read as 0,
        // leaves it equal to the amount.
        val displayedPrice = if (discountPercent in 1..99) {
            (rzpAmount / (1 - discountPercent / 100.0)).toInt()
        } else {
            rzpAmount
        }
        product = product.copy(
            price = rzpAmount.toDouble(),
            originalPrice = displayedPrice,
            currencySymbol = "\u20b9",
            formattedPrice = formatPrice(rzpAmount, "\u20b9"),
            currency = "INR",
            priceAmount = rzpAmount
        )
    } else if (!isIndianUser() && (myCard?.stripeAmount ?: 0) > 0) {
        val stripeAmount = myCard!!.stripeAmount
        val stripeCurrency = myCard.stripeCurrency
        val symbol = try {
            // getInstance throws for an unknown or null code, and the exception is caught, so the
            // symbol becomes "$".
            Currency.getInstance(stripeCurrency).symbol
        } catch (e: Exception) { "$" }

        val displayedPrice = if (discountPercent in 1..99) {
            (stripeAmount / (1 - discountPercent / 100.0)).toInt()
        } else {
            stripeAmount
        }

        product = product.copy(
            price = stripeAmount.toDouble(),
            originalPrice = displayedPrice,
            currencySymbol = symbol,
            formattedPrice = "$symbol$stripeAmount",
            currency = stripeCurrency,
            priceAmount = stripeAmount
        )
    }

    // This appends rather than replaces, so loading the same product twice yields two cards.
    paymentPageState.update { current ->
        current.copy(productCardDetails = current.productCardDetails + product)
    }
    paymentPageState.value.productCardDetails.toString()

    // Preselect the first discounted card
    if (paymentPageState.value.productCardDetails.firstOrNull { it.offerDiscount > 0 } != null) {
        // This picks the first discounted card in the current list, so the selection can change as
        // later cards arrive.
        paymentPageState.update { current ->
            current.copy(selectedProductId = paymentPageState.value.productCardDetails.firstOrNull { it.offerDiscount > 0 }?.productId ?: "")
        }
    }

    // Once every product is loaded, discounted cards are moved to the top
    if (paymentPageState.value.productList.size == paymentPageState.value.productCardDetails.size) {
        // sortedByDescending on a Boolean puts true first, and the sort is stable, so discounted
        // cards keep their relative order ahead of the rest.
        if (paymentPageState.value.productCardDetails.any { it.offerDiscount > 0 }) {
            paymentPageState.update { current ->
                current.copy(productCardDetails = paymentPageState.value.productCardDetails.sortedByDescending { it.offerDiscount > 0 })
            }
        }
    }
}
