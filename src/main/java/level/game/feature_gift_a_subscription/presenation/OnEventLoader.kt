/*
 * Builds the gift screen's product list and its price tiers for buying 1, 5 or 10 gifts. It fires
 * the coupon check without waiting, fetches the gifting config, and awaits both the product loader
 * and the view model's initDeferred. With a successful config it turns the Razorpay or Stripe
 * entries into products sorted by duration. Otherwise it builds products and tiers from the store
 * product details. Both paths end by selecting the first gift product.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_gift_a_subscription.presenation.states.GiftProduct
import level.game.level_core.extensions.convertMicroAmountToPrice
import level.game.level_core.networking.Status

class OnEventLoader(
    private val viewModel: GiftSubscriptionViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // These quantities are the keys of priceTiers, and each tier value is a pair holding a
        // price and a second amount.
        val selectOneQty = 1
        val selectFiveQty = 5
        val selectTenQty = 10


        // Used as the price when a store product has no one-time offer, and as the fallback pair's
        // price on the store path.
        val productPriceBeforeMicros = 900
        // This is the second pair element for every store product except the three six-month
        // quantity ids, which get 0.
        val productServiceCharge = 900

        viewModel.apply {
            // The coupon check runs concurrently and is not awaited, so its state update may land
            // before or after the updates below.
            scope.launch {
                OnEventCouponCheck(viewModel).invoke()
            }
            val jwtToken = jwtBuilder.createJwt(emptyMap())
            val giftingConfigs = giftRepo.getGiftingConfig(jwtToken)
            val deferred = scope.async {
                OnEventProductLoader(viewModel).invoke()
            }
            // This waits only for the product loader's launches; the store fetches it starts keep
            // running in viewModelScope.
            deferred.await()
            // A null or false result from initDeferred counts as not India.
            val isIndia = initDeferred.await() == true

            if (giftingConfigs.status == Status.SUCCESS && giftingConfigs.data?.config != null) {
                val giftProducts = mutableListOf<GiftProduct>()
                // ---------------------------------------------------
                // 1) Pick the correct config (Razorpay or Stripe)
                // ---------------------------------------------------
                val gearConfigInfo = when {
                    isIndia -> giftingConfigs.data!!.config!!.razorpay
                    else -> giftingConfigs.data!!.config!!.stripe
                }

                // ---------------------------------------------------
                // 3) Currency symbol
                // ---------------------------------------------------
                val currencySymbol = when {
                    isIndia -> "\u20b9"
                    else -> "$"
                }

                // ---------------------------------------------------
                // 4) Loop through gearConfigInfo and map subscriptionType -> GiftProduct
                // ---------------------------------------------------
                if(gearConfigInfo != null) {
                    gearConfigInfo.forEach { (subscriptionType, info) ->
                        // info.amount is your price (no conversion)
                        val months = subscriptionTypeToMonths[subscriptionType] ?: return@forEach
                        val productType = monthsToProductId[months] ?: return@forEach
                        giftProducts.add(
                            GiftProduct(
                                productId = productType,
                                duration = months,
                                subscriptionType = subscriptionType,
                                price = info.amount,
                                stripePriceId = info.priceId
                            )
                        )
                    }
                }

                // ---------------------------------------------------
                // 5) Sort by months
                // ---------------------------------------------------
                giftProducts.sortBy { it.duration }

                // ---------------------------------------------------
                // 6) Price tiers for 1, 5 and 10 gifts
                // ---------------------------------------------------
                val firstProduct = giftProducts.firstOrNull()
                // Tiers scale the shortest product's price linearly, with zero as the second
                // element; a price of 300 gives 300, 1500 and 3000. With no products, the earlier
                // tiers are kept.
                if (firstProduct != null) {
                    val singlePrice = firstProduct.price
                    priceTiers[selectOneQty] = singlePrice to 0
                    priceTiers[selectFiveQty] = (singlePrice * 5) to 0
                    priceTiers[selectTenQty] = (singlePrice * 10) to 0
                }
                // currentPairOfPrices falls back to (0, 0) when there is no quantity-1 tier.
                _screenState.update {
                    it.copy(
                        currency = currencySymbol,
                        giftProducts = giftProducts,
                        currentPairOfPrices = priceTiers[selectOneQty] ?: (0 to 0)
                    )
                }
                giftProducts.toString()
            }
            else{
                // This is the gift3 store product's price converted from micros, and it serves as
                // the reference price; if that product has no offer, productPriceBeforeMicros is
                // used.
                val firstOffer = screenState.value.products.firstOrNull { it.productId == "level.game.gift3" }?.oneTimePurchaseOfferDetails
                val giftThreePrice= if (firstOffer != null) {
                    convertMicroAmountToPrice(firstOffer.priceAmountMicros).toInt()
                } else {
                    productPriceBeforeMicros
                }
                // Each store product is appended to giftProducts and writes one priceTiers entry;
                // a later product that maps to the same quantity overwrites the earlier entry.
                for(productInfo in screenState.value.products) {
                    val offerDetails = productInfo.oneTimePurchaseOfferDetails
                    val productPrice: Int
                    val productId = productInfo.productId
                    productPrice = if (offerDetails != null) {
                        convertMicroAmountToPrice(offerDetails.priceAmountMicros).toInt()
                    } else {
                        productPriceBeforeMicros
                    }
                    // Only the gift3 id counts as three months and every other id as six; all of
                    // them are tagged quarterly and have no Stripe price id.
                    val productMonths = if (productId == "level.game.gift3") 3 else 6
                    // Add a gift product for each store product
                    _screenState.update { it.copy(giftProducts = it.giftProducts + GiftProduct(
                        productId,
                        productMonths,
                        subscriptionType = "quarterly",
                        price = productPrice,
                        stripePriceId = null
                    )
                    ) }
                    // This is integer division, so with gift3 at 900 and a product at 1800 the
                    // multiplier is 2.
                    val priceMultiplier = productPrice / giftThreePrice
                    val target = listOf(selectOneQty, selectFiveQty, selectTenQty)

                    // Smallest tier that is not below the price multiplier
                    val closestKey = target.minByOrNull { value ->
                        val diff = value - priceMultiplier
                        if (diff >= 0) abs(diff) else Int.MAX_VALUE
                    } ?: 0


                    // With offer details, the tier price is this product's own converted price;
                    // without them, it is the gift3 reference price.
                    if (offerDetails != null) {

                        val actualPrice = when (productId) {
                            "level.game.gift_six_months_qty1", "level.game.gift_six_months_qty5", "level.game.gift_six_months_qty10" -> {
                                0
                            }

                            else -> {
                                productServiceCharge
                            }
                        }

                        priceTiers[closestKey] = convertMicroAmountToPrice(offerDetails.priceAmountMicros).toInt() to actualPrice
                    } else {
                        val actualPrice = when (productId) {
                            "level.game.gift_six_months_qty1", "level.game.gift_six_months_qty5", "level.game.gift_six_months_qty10" -> {
                                0
                            }

                            else -> {
                                productServiceCharge
                            }
                        }
                        priceTiers[closestKey] = giftThreePrice to actualPrice
                    }
                }
                // The currency is what remains of gift3's formatted price once digits, dots and
                // commas are removed, so "$9.99" becomes "$"; it is empty if gift3 has no offer.
                _screenState.update {
                    it.copy(
                        currency = screenState.value.products.firstOrNull { it.productId == "level.game.gift3" }?.oneTimePurchaseOfferDetails?.formattedPrice?.filter {
                            !it.isDigit() && it != '.' && it != ','
                        } ?: "",
                        currentPairOfPrices = priceTiers[selectOneQty] ?: (productPriceBeforeMicros to 0)
                    )
                }
            }
            // This picks the shortest product on the config path, the first appended store product
            // otherwise, or null when the list is empty.
            _screenState.update {
                it.copy(
                    selectedProduct = if(screenState.value.giftProducts.isNotEmpty()) screenState.value.giftProducts.getOrNull(0) else null
                )
            }
        }
    }
}
