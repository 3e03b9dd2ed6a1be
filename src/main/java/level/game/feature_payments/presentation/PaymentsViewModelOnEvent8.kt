/*
 * Builds the discounted-offer card for the annual subscription. It reads product details from
 * paymentProcessor and treats the first subscription offer's first pricing phase as the retail
 * price and the requested offer's first phase as the discounted price. From these it derives a
 * percent off, a currency symbol and a whole-number monthly price, saves the currency code in
 * preferences and publishes a DiscountedProductData into paymentPageState. If details, offers or
 * the requested offer are missing, it returns early and leaves the state unchanged.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import level.game.level_core.data.DiscountedProductData
import unnamed.ComposeHelpers

private suspend fun PaymentsViewModel.onEventEightCoroutine(events: PaymentPageEvents.GetDiscountedProductData) {
                    // Only the first element returned for the annual product ID is used, and a
                    // null result ends the handler with nothing updated.
                    val productDetails =
                        paymentProcessor.getProductDetails("level.game.annual")
                            ?.firstOrNull()
                            ?: return
                    val subscriptionOffers = productDetails.subscriptionOfferDetails ?: return

                    // Nothing to show unless the requested offer exists
                    subscriptionOffers.firstOrNull { it.offerId == events.offerId } ?: return

                    // Micros are turned into whole currency units by integer division, so
                    // 119990000 gives 119, and missing data falls back to 0.
                    val retailPrice = subscriptionOffers.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.div(1000000)
                        ?.toInt() ?: 0

                    val discountedPrice = subscriptionOffers.firstOrNull {
                        it.offerId == events.offerId
                    }?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros?.div(1000000)
                        ?.toInt() ?: 0


                    val subsDiscountedPrice =
                        subscriptionOffers.firstOrNull { it.offerId == events.offerId }?.pricingPhases?.pricingPhaseList?.get(
                            0
                        )?.formattedPrice

                    val firstOfferPricePhaseCurrency =
                        subscriptionOffers.firstOrNull()?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode

                    // The saved currency comes from the first offer, not the requested one, and is
                    // written only when non-empty.
                    if (!firstOfferPricePhaseCurrency.isNullOrEmpty()) {
                        preferencesManager.setUserCurrency(firstOfferPricePhaseCurrency)
                    }


                    val tmp =
                        subscriptionOffers.firstOrNull()
                            ?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    // The symbol is every leading non-digit character of the formatted retail
                    // price, so "$120.00" gives "$", and a price that starts with digits gives an
                    // empty prefix.
                    val sym = tmp?.takeWhile { it.isDigit().not() }

                    // For example, a retail price of 120 and a discounted price of 80 give 33.33,
                    // stored as 33 by toInt. With both at 0 the result is NaN, which toInt turns
                    // into 0.
                    val discount = (retailPrice.toFloat() - discountedPrice) / retailPrice * 100f
                    val description =
                        subscriptionOffers.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.priceCurrencyCode

                    val yearMonth = when (productDetails.productId) {
                        "level.game.annual" -> 12
                        "level.game.halfyear" -> 6
                        else -> 1
                    }

                    // This truncates by text rather than rounding, so 80 / 12 = 6.6666665 becomes
                    // "6".
                    val netPricePerMonth = (discountedPrice.toFloat() / yearMonth).toString()
                        .takeWhile { it != '.' }

                    val priceStrikeOne = ComposeHelpers.concatTwo(
                        sym,
                        netPricePerMonth
                    )

                    // finalPrice and product_description both carry the first offer's formatted
                    // price, and the two trailing positional arguments are empty strings.
                    val data = DiscountedProductData(
                        discountPer = discount.toInt(),
                        discountedPrice = subsDiscountedPrice ?: "",
                        finalPrice = tmp ?: "",
                        productId = "level.game.annual",
                        offerId = events.offerId,
                        product_description = tmp ?: "",
                        currencyCode = description ?: "",
                        currencySign = sym ?: "",
                        currencySignPerMonth = priceStrikeOne,
                        "",
                        "",
                    )

                    // update swaps in only discountedProductData and keeps every other field of
                    // the payment page state.
                    paymentPageState.update {
                        it.copy(
                            discountedProductData = data
                        )
                    }
}
