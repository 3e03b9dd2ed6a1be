/*
 * Turns a Play Billing ProductDetails into the ProductCardDetails shown on a paywall card, shaped
 * by a segmentation offer token, product id and discount. ProductDetailsInfoGetter first
 * classifies the offer, and that type picks which subscription offer entry is read, which price is
 * shown and which token is passed on. Prices are converted from micros to whole units by integer
 * division. Titles, descriptions, durations, symbols and currency also come from
 * ProductDetailsInfoGetter, keyed by product id or type, while the icon comes from a fixed id
 * mapping.
 */
package level.game.feature_payments.data

import com.android.billingclient.api.ProductDetails
import level.game.feature_payments.R
import level.game.feature_payments.domain.ProductCardDetails
import level.game.level_core.components.LevelUserType

/**
 * offerDiscount has two uses: it drives the original-price calculation, and it is passed on as
 * offerValue only when this product is the segmented one.
 */
fun ProductDetails.toDisplayingCard(
    offerTokenAsPerUserSegmentation: String,
    productIdAsPerUserSegmentation: String,
    offerDiscount: Int,
    bannerFromDynamicUi: String = "",
    bannerTitleFromOffer: String = "",
    userType: LevelUserType = LevelUserType.FREE,
    stripePriceId: String = ""
): ProductCardDetails {
    // Holds the incoming segmentation token until it is reassigned below, after the offer type and
    // matching offer are known.
    var offerTokenAsPerProductId = offerTokenAsPerUserSegmentation
    val productDetailInfoGetter = ProductDetailsInfoGetter()
    val productId = this.productId
    val productType = this.productType
    // isSameProduct gates the token handed on, offerValue and the free-trial flag.
    val isSameProduct = productId == productIdAsPerUserSegmentation
    val offerDetailsList = this.subscriptionOfferDetails
    val offerType =
        productDetailInfoGetter.getOfferType(
            offerTokenAsPerUserSegmentation,
            isSameProduct,
            offerDetailsList
        )
    val hasToken = offerType != OfferTypes.NONE
    // subDetails is the offer entry that feeds the price symbol, currency and token fallback.
    // Seasonal takes the first offer whose token differs from the segmentation token.
    // UserSegmentation takes the exact token match, or null if the token is empty or there are no
    // offers. NONE and FreeTrial take the last offer.
    val subDetails = if (offerType is OfferTypes.Seasonal) {
        offerDetailsList?.firstOrNull { offerTokenAsPerUserSegmentation != it.offerToken }
    } else if (offerType is OfferTypes.UserSegmentation) {
        if (
            offerTokenAsPerUserSegmentation.isNotEmpty()
            && offerDetailsList != null
        ) {
            offerDetailsList.firstOrNull {
                offerTokenAsPerUserSegmentation == it.offerToken
            }
        } else {
            null
        }
    } else if (offerType is OfferTypes.NONE) {
        offerDetailsList?.last()
    } else if (offerType is OfferTypes.FreeTrial) {
        offerDetailsList?.last()
    } else {
        // Reached only if OfferTypes gains a subtype other than these four.
        throw NoWhenBranchMatchedException()
    }

    // The token only applies to the segmented product or a user-segmentation offer;
    // otherwise offerTokenAsPerProduct is empty
    offerTokenAsPerProductId = if ((isSameProduct || offerType is OfferTypes.UserSegmentation)) {
        if (!offerTokenAsPerUserSegmentation.isNullOrBlank()) {
            // user already has a token, use it
            offerTokenAsPerUserSegmentation
        } else if (
            offerType is OfferTypes.UserSegmentation && subDetails != null
        ) {
            // Use token from current user product
            subDetails.offerToken ?: ""
        } else {
            ""
        }
    } else {
        ""
    }

    // Reads the first pricing phase of the last offer, with 0 when any part is missing. Integer
    // division truncates, so 4_990_000 micros gives 4.
    val priceAmountOffer = (
            (
                    offerDetailsList?.last()
                        ?.pricingPhases
                        ?.pricingPhaseList
                        ?.getOrNull(0)
                        ?.priceAmountMicros
                        ?.toInt()
                        ?: 0
                    ) / 1000000
            ).toInt()
    val formattedPriceOffer =
        offerDetailsList?.last()?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice

    // Only Seasonal and UserSegmentation produce a price here. NONE and FreeTrial give 0, so the
    // later fallbacks use priceAmountOffer and formattedPriceOffer instead.
    val priceAmount = if (offerType is OfferTypes.Seasonal) {
        val selectedSeasonalOffer =
            offerDetailsList?.firstOrNull { offerTokenAsPerUserSegmentation != it.offerToken }
        ((selectedSeasonalOffer
            ?.pricingPhases
            ?.pricingPhaseList
            ?.get(0)
            ?.priceAmountMicros
            ?.toInt()
            ?: 0) / 1000000).toInt()
    } else if (offerType is OfferTypes.UserSegmentation) {
        val currentOffer =
            offerDetailsList?.firstOrNull { offerTokenAsPerUserSegmentation == it.offerToken }
        ((currentOffer
            ?.pricingPhases
            ?.pricingPhaseList
            ?.get(0)
            ?.priceAmountMicros
            ?.toInt()
            ?: 0) / 1000000).toInt()
    } else if (offerType is OfferTypes.NONE || offerType == OfferTypes.FreeTrial) {
        0
    } else {
        throw NoWhenBranchMatchedException()
    }

    // Uses the same offer selection as priceAmount, so the displayed text matches the chosen
    // amount.
    val formattedPrice = if (offerType is OfferTypes.Seasonal) {
        val selectedSeasonalOffer =
            offerDetailsList?.firstOrNull { offerTokenAsPerUserSegmentation != it.offerToken }
        selectedSeasonalOffer?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
    } else if (offerType is OfferTypes.UserSegmentation) {
        val currentOffer =
            offerDetailsList?.firstOrNull { offerTokenAsPerUserSegmentation == it.offerToken }
        currentOffer?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
    } else if (offerType is OfferTypes.NONE) {
        ""
    } else if (offerType == OfferTypes.FreeTrial) {
        ""
    } else {
        throw NoWhenBranchMatchedException()
    }
    // Uses a fixed constant when a nonzero discount applies to the segmented, non-FreeTrial
    // product. Otherwise it uses the last offer's price. The result becomes originalPrice.
    val finalPrice: Int =
        if (
            (offerDiscount != 0)
            && productId == productIdAsPerUserSegmentation
            && offerType !is OfferTypes.FreeTrial
        ) {
            3576
        } else {
            priceAmountOffer
        }
    // A zero priceAmount, for example with NONE, falls back to the last offer's price.
    val priceAmountFinal = if (priceAmount != 0) {
        priceAmount.toDouble()
    } else {
        priceAmountOffer.toDouble()
    }
    val priceSymbol =
        productDetailInfoGetter.getPriceSymbol(productType, this, subDetails)
    val formattedPriceFinal = if (priceAmount <= 0)
        formattedPriceOffer
    else
        formattedPrice
    val pricingType =
        productDetailInfoGetter.getPricingType(productType)
    val currency = productDetailInfoGetter.getCurrency(productType, this, subDetails)
    val title = productDetailInfoGetter.getProductTitle(productId)
    // Product ids outside these three get icon 0.
    val productIcon = when (productId) {
        "level.game.monthly" -> R.drawable.bg_yearly_monthly_price
        "level.game.halfyear" -> R.drawable.bg_products_background
        "level.game.annual" -> R.drawable.bg_annual_price
        else -> 0
    }
    val productSpecialDescription = productDetailInfoGetter.getSpecialDescription(productId)
    val productDescription = productDetailInfoGetter.getProductDescription(productId)
    val discount = productDetailInfoGetter.getDiscount(productId)
    val duration = productDetailInfoGetter.getDuration(productId)
    // The original price is computed from the discount only if the discount and the final price
    // are both positive, and the offer has its own price or this is the segmented product. For a
    // NONE offer on another product, priceAmount is 0 and the ids differ, so getDisplayPrice is
    // used.
    val actualPrice = if (
        offerDiscount > 0
        && priceAmountFinal > 0
        && (
                priceAmount > 0
                        || productId == productIdAsPerUserSegmentation
                )
    ) {
        // The toInt() call drops any fraction before the discount is reversed.
        productDetailInfoGetter.calculateOriginalPrice(priceAmountFinal.toInt(), offerDiscount)
    } else {
        productDetailInfoGetter.getDisplayPrice(productId)
    }
    // Dynamic UI text takes precedence over the offer's banner title; with neither set, the banner
    // is empty.
    val bannerText = if (bannerFromDynamicUi.isNotEmpty()) {
        bannerFromDynamicUi
    } else if (bannerTitleFromOffer.isNotEmpty()) {
        bannerTitleFromOffer
    } else {
        ""
    }
    // Null symbol and formatted price become empty strings. originalPriceAmount carries
    // actualPrice, while originalPrice carries finalPrice.
    return ProductCardDetails(
        productId = this.productId,
        priceAmount = priceAmountFinal,
        originalPriceAmount = actualPrice,
        priceSymbol = priceSymbol ?: "",
        productTitle = title,
        pricingType = pricingType,
        formattedPrice = formattedPriceFinal ?: "",
        productDescription = productDescription,
        productSpecialDescription = productSpecialDescription,
        discountText = discount,
        productIcon = productIcon,
        duration = duration,
        offerValue = if (productId == productIdAsPerUserSegmentation) {
            offerDiscount
        } else {
            0
        },
        hasToken = hasToken,
        currency = currency,
        isFreeTrailEnabled = if (
            offerType is OfferTypes.UserSegmentation
            || offerType is OfferTypes.FreeTrial) {
            isSameProduct
        } else {
            false
        },
        originalPrice = finalPrice,
        offerTokenAsPerUserSegmentation = offerTokenAsPerProductId,
        offerPriceAmount = priceAmount,
        bannerText = bannerText,
        stripePriceId = stripePriceId
    )
}
