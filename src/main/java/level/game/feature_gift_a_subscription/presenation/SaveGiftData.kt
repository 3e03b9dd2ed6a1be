/*
 * Records a completed gift purchase: it works out the price, currency and plan of the bought
 * product, logs analytics and a purchase event, and then sends a signed gift payload to the
 * backend. Price data comes from the store's product details when they load, and otherwise from
 * the product selected in the screen state. When the save succeeds, the returned coupons are
 * appended to the shared visibleCards list and published through _screenState. A second backend
 * call then looks up the order's first unredeemed coupon. All of this runs in one coroutine, in
 * that order.
 */
package level.game.feature_gift_a_subscription.presenation

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_gift_a_subscription.data.GiftData
import level.game.feature_gift_a_subscription.data.GiftDataResponse
import level.game.feature_gift_a_subscription.domain.getPlanTypeFromProductId
import level.game.level_core.data.PaymentProcessor.ProductState
import level.game.level_core.extensions.convertMicroAmountToPrice
import level.game.level_core.extensions.getPriceInINR
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.Status

/**
 * Extension on the view model that uses its paymentProcessor, eventHelper, giftRepo, jwtBuilder,
 * visibleCards and _screenState. Nothing happens unless purchase is non-null and its products list
 * contains productId.
 */
fun GiftSubscriptionViewModel.saveGiftData(
    productId: String,
    purchase: Purchase?,
    state: ProductState
) {
    viewModelScope.launch {
        // Because of the equality match, primaryProductId always equals productId. A null
        // purchase, null products or a missing id skips the whole block.
        purchase?.products?.firstOrNull { it == productId }?.also { primaryProductId ->

            /* ---------------- PRODUCT DETAILS ---------------- */

            val productDetailsResult =
                paymentProcessor.getProductDetails(primaryProductId)
                    ?.first()

            // These four values are assigned exactly once in each branch below, so later code can
            // read them whichever source supplied the price.
            val priceFormatted: String
            val priceCurrency: String
            val amountInMicros: Int
            val planType: String

            // The null branch covers getProductDetails returning null, or its flow's first value
            // being null. In that case the price falls back to the selected product in the screen
            // state.
            if (productDetailsResult != null) {
                val offer = productDetailsResult.oneTimePurchaseOfferDetails
                priceFormatted = offer?.formattedPrice.orEmpty()
                priceCurrency = offer?.priceCurrencyCode.orEmpty()
                // Holds the result of convertMicroAmountToPrice as an Int despite the name. It is
                // 0 when there is no one-time offer or no micro amount.
                amountInMicros =
                    offer?.priceAmountMicros?.convertMicroAmountToPrice() ?: 0
                planType =
                    getPlanTypeFromProductId(productDetailsResult.productId)
            } else {
                val product =
                    screenState.value.selectedProduct
                amountInMicros = product?.price ?: 0
                // A null or false useRazorpay gives "USD".
                priceCurrency = if (useRazorpay == true) "INR" else "USD"
                // Joins the screen's currency text with the integer price, so a currency of "₹"
                // and a price of 499 give "₹499".
                priceFormatted =
                    "${screenState.value.currency}$amountInMicros"
                planType =
                    getPlanTypeFromProductId(primaryProductId)
            }

            /* ---------------- FIREBASE AND FACEBOOK EVENTS ---------------- */

            if (state == ProductState.PRODUCT_STATE_PURCHASED) {
                // Events are only logged for the purchased state, and the amount is part of the
                // event name, so an amount of 499 logs "lvlana_android_gift_purchase_499".
                eventHelper.logFirebaseEvent(
                    "lvlana_android_gift_purchase_$amountInMicros"
                )
                eventHelper.logFacebookEvent(
                    "lvlmt_android_gift_purchase_$amountInMicros"
                )
            }

            // purchaseEventHandler runs inside the getPriceInINR callback with the converted
            // amount. The gift flow has no subscription plan or details object, so both are passed
            // as null.
            priceCurrency.getPriceInINR { priceINRMicroAmount ->
                purchaseEventHandler(
                    priceINRMicroAmount = priceINRMicroAmount,
                    purchase = purchase,
                    productDetails = null,
                    subscriptionPlan = null,
                    primaryProductId = productId,
                    priceAmountMicros = amountInMicros,
                    priceCurrencyCode = priceCurrency,
                    priceDecimal = priceFormatted
                )
            }

            /* ---------------- GIFT PAYLOAD ---------------- */

            val quantity =
                purchase.quantity
            // A duration from the selected product wins. Otherwise "level.game.gift3" maps to 3
            // and any other product id maps to 6.
            val duration =screenState.value.selectedProduct?.duration
                ?: if (productId == "level.game.gift3") {
                    3
                }else{
                    6
                }


            // Template fields come from the template whose imageUrl matches selectedTemplateUrl,
            // and are empty strings when none matches. The map is signed into a JWT before it is
            // sent.
            val payload = mapOf(
                Pair("couponQuantity", quantity),
                Pair("customMessage",screenState.value.customizedMessage),
                Pair("imgUrl", screenState.value.selectedTemplateUrl),
                Pair("date", getTodaysDate("yyyy/MM/dd")),
                Pair("orderId", purchase.orderId.toString()),
                Pair("header_text",screenState.value.giftTemplates
                    .find { it.imageUrl == screenState.value.selectedTemplateUrl }?.headerText.orEmpty()),
                Pair("body_text",screenState.value.giftTemplates
                    .find { it.imageUrl == screenState.value.selectedTemplateUrl }?.bodyText.orEmpty()),
                Pair("priceAndCurrency",priceFormatted),
                Pair("cropped_img_url",screenState.value.giftTemplates
                    .find { it.imageUrl == screenState.value.selectedTemplateUrl }?.croppedImageUrl.orEmpty()),
                Pair("currency",priceCurrency),
                Pair("plan_type",planType),
                Pair("platform","1"),
                Pair("status","CAPTURED"),
                Pair("amount",amountInMicros),
                Pair("payment_method",screenState.value.paymentGateway),
                Pair("duration",duration),
            )
            /* ---------------- BACKEND CALL ---------------- */

            giftRepo.saveGiftData(
                jwtBuilder.createJwt(payload)
            ).also { res ->
                when (res.status) {

                    // Any non-success status ends here with no state change and no flow reset.
                    Status.SUCCESS -> {

                        // Coupons are added only when the list is non-empty. visibleCards is never
                        // cleared in this function, so cards from earlier saves stay in it.
                        res.data?.let { giftCoupons ->
                            giftCoupons.coupons
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { coupons ->

                                    visibleCards.addAll(coupons)

                                    _screenState.update {
                                        it.copy(
                                            giftSaved = state,
                                            cardsToBeVisible = if(visibleCards.size > 3){
                                                // The screen shows at most three cards, so five
                                                // accumulated cards become the first three.
                                                visibleCards.take(3).toList()
                                            }else{
                                                visibleCards.toList()
                                            },
                                            giftsData = GiftDataResponse(
                                                id = 1,
                                                gifts = giftCoupons.coupons?.map {
                                                    // Each coupon becomes a GiftData with a usage limit
                                                    // of 1 if it is unredeemed and 0 if it is redeemed.
                                                    // The date is left empty.
                                                    GiftData(
                                                        couponCode = it.couponCode,
                                                        customMessage = screenState.value.customizedMessage,
                                                        imgUrl = screenState.value.selectedTemplateUrl,
                                                        orderId = purchase.orderId.toString(),
                                                        usageLimitCount = if (!it.redeemed){1}else{0},
                                                        date = "",
                                                        headerText = screenState.value.giftTemplates
                                                            .find { it.imageUrl ==
                                                                    screenState.value.selectedTemplateUrl
                                                            }?.headerText.orEmpty(),
                                                        bodyText = screenState.value.giftTemplates.
                                                        find { it.imageUrl == screenState.value.selectedTemplateUrl }?.bodyText.orEmpty()
                                                    )
                                                } ?: emptyList(),
                                            )
                                        )
                                    }
                                }
                            // This runs whenever the response carries data, even when the coupon
                            // list was empty or null.
                            paymentProcessor.resetTheFlows(productId)
                        }

                        // The unredeemed-coupon lookup runs on every successful save, whether or
                        // not data came back. A null orderId is sent as an empty string.
                        purchase.orderId.orEmpty().also {
                            mapOf("order_id" to it).also { body ->
                                giftRepo.getFirstUnredeemedCoupon(
                                    jwtBuilder.createJwt(body)
                                ).also { result ->
                                    val data = result.data
                                    // The screen state changes only on a successful response with
                                    // a coupon count above zero. Otherwise the existing
                                    // showUnclaimedCoupon value is kept.
                                    if (
                                        result.status == Status.SUCCESS &&
                                        (data?.data?.couponCount ?: 0) > 0
                                    ) {
                                        _screenState.update {
                                            it.copy(showUnclaimedCoupon = data?.data)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
