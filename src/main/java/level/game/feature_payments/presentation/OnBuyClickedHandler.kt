/*
 * Handles a buy click on the payment page by choosing a product and a plan id from the view
 * model's state, then sending the purchase to Google Play billing, a Stripe checkout or a Razorpay
 * order. Every state write goes through the view model's paymentPageState flow. Stripe and
 * Razorpay first ask the view model for the user's subscription status and stop if the answer
 * blocks the purchase. Razorpay then starts a coroutine that collects the order outcome. Only the
 * Google Play paths can reach the two follow-up coroutines at the end.
 */
package level.game.feature_payments.presentation

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_payments.domain.CheckSubscriptionResponse
import level.game.feature_payments.domain.ProductCardDetails

internal class OnBuyClickedHandler(
    private val intent: PaymentPageEvents.OnBuyClicked,
    private val viewModel: PaymentsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val paymentPageState = viewModel.paymentPageState
        val paymentDetails = viewModel.upsellPageState
        val authState = viewModel.userState
        val contractUrl = viewModel.paymentProcessor
        // Choosing Google Play up front also clears any earlier Razorpay attempt, so old order
        // data or error text is not left in state for this purchase.
        if (intent.useGooglePlay) {
            paymentPageState.update {
                it.copy(
                    paymentMethod = "Google Play",
                    razorpayInitiated = false,
                    razorpayErrorMessage = null,
                    razorpayOrderData = null
                )
            }
        }
        // Outside upsell, the product is the card whose id matches selectedProductId. From upsell,
        // the recommended plan object is used only when its id equals the selected id; otherwise
        // the card lookup runs, so a changed selection takes precedence over the recommendation.
        val selectedProduct = if (!intent.isFromUpsell) {
            findSelected(paymentPageState)
        } else {
            val recommendedPlan = paymentDetails.value.recommendedPlan
            if (recommendedPlan?.productId != paymentPageState.value.selectedProductId) {
                findSelected(paymentPageState)
            } else {
                paymentDetails.value.recommendedPlan
            }
        }
        // A missing product or offer gives an empty offer id, which is passed as is to the billing
        // call.
        val appliedOfferId = selectedProduct?.applicableOfferId
            ?: ""
        val discountedProductData = paymentPageState.value.discountedProductData
        // A discount click uses the discounted product's id (empty if it has none) only when
        // discount data exists. With fromDiscount set but no discount data, the plan falls back to
        // the selected id.
        val planId = if (intent.fromDiscount && discountedProductData != null) {
            discountedProductData.productId
                ?: ""
        } else {
            paymentPageState.value.selectedProductId
        }
        if (intent.useGooglePlay) {
            setPaymentMethod(
                paymentPageState,
                "Google Play"
            )
            val offerDetails = contractUrl.getProductDetails(planId)
            // Billing launches only when the details list has a first element. The return inside
            // the inline let leaves invoke entirely, so a missing selected product also skips the
            // follow-up coroutines.
            offerDetails?.firstOrNull()?.let {
                if (selectedProduct == null) return
                // The three subscription ids are launched with the user's uuid and the offer id.
                // Any other id is launched with an empty second string and no offer.
                if (planId in listOf(
                        "level.game.monthly",
                        "level.game.annual",
                        "level.game.halfyear"
                    )
                ) {
                    val currentUser = authState.value
                    contractUrl.launchBillingFlow(
                        intent.activity,
                        selectedProduct.productId ?: "",
                        currentUser?.uuid ?: "",
                        appliedOfferId,
                        isGooglePlaySelected = true
                    )
                } else {
                    contractUrl.launchBillingFlow(
                        intent.activity, selectedProduct.productId ?: "", "",
                        isGooglePlaySelected = true
                    )
                }
            }
        } else {
            if (intent.useStripe) {
                setPaymentMethod(paymentPageState, "Stripe")
                // The subscription check runs before any checkout session is created, and a
                // blocking answer stops the purchase here.
                val response = viewModel.checkUserSubscriptionStatus(planId, true)
                if (handleSubscriptionResponse(paymentPageState, response, true)) return
                viewModel.createStripeCheckoutSession(
                    intent.activity,
                    planId,
                    intent.prefillEmail,
                    authState.value.name
                )
                // Returning here, as the Razorpay path also does, skips the follow-up coroutines
                // below.
                return
            }
            // Razorpay is used when requested explicitly or when the view model decides so
            if (intent.useRazorpay || viewModel.shouldUseRazorpay()) {
                handleRazorpay(scope, planId)
                return
            } else {
                setPaymentMethod(paymentPageState, "Google Play")
                val productDetails = contractUrl.getProductDetails(planId)
                // A null details result and an empty list are both only logged. In both cases the
                // flow still goes on to the follow-up coroutines.
                if (productDetails == null) {
                    Log.e("PaymentError", "Product details not found for Google Play purchase")
                } else if (productDetails.firstOrNull() != null) {
                    if (selectedProduct == null) return
                    if (planId in listOf(
                            "level.game.monthly",
                            "level.game.annual",
                            "level.game.halfyear"
                        )
                    ) {
                        contractUrl.launchBillingFlow(
                            intent.activity,
                            selectedProduct.productId,
                            authState.value.uuid ?: "",
                            appliedOfferId
                        )
                        Log.e(
                            "PaymentViewModel",
                            "Launching billing with offerId: $appliedOfferId for ${selectedProduct.productId}"
                        )
                    } else {
                        contractUrl.launchBillingFlow(
                            intent.activity, selectedProduct.productId, ""
                        )
                        Log.e(
                            "PaymentViewModel",
                            "OfferDetails ${intent.activity} and ${selectedProduct.productId}"
                        )
                    }
                } else {
                    Log.e("PaymentError", "Product details not found for Google Play purchase")
                }
            }
        }
        (scope.launch {
            PurchaseFollowUpOne(viewModel, intent)()
        })
        (scope.launch {
            PurchaseFollowUpTwo(
                viewModel
            )()
        })
    }

    /**
     * Marks Razorpay as the payment method, runs the subscription check, asks the view model to
     * create an order, then launches a coroutine that collects the outcome. The card is looked up
     * by planId rather than by the selection, so a discounted plan id gets its own card's price
     * and texts when such a card exists.
     */
    private suspend fun handleRazorpay(
        scope: CoroutineScope,
        planId: String
    ) {
        val paymentPageState = viewModel.paymentPageState
        setPaymentMethod(paymentPageState, "Razorpay")
        val response = viewModel.checkUserSubscriptionStatus(planId, false)
        if (handleSubscriptionResponse(paymentPageState, response, false)) return
        val product =
            paymentPageState.value.productCardDetails.find { it.productId == planId }
        // The price is multiplied by 100, so a realPrice of 499 becomes 49900. A missing card or
        // price yields 0, and the name and description fall back to fixed defaults.
        val realPrice = product?.realPrice?.times(100) ?: 0
        val planName = product?.planName ?: "Level Premium Subscription"
        val planDescription = product?.planDescription ?: "Premium subscription"
        val isSubscription =
            planId in listOf(
                "level.game.monthly",
                "level.game.annual",
                "level.game.halfyear"
            )
        viewModel.pendingProductId = intent.prefillEmail
        viewModel.createRazorpayOrder(
            planId, intent.prefillEmail, isSubscription, realPrice
        )
        // Subscription ids get the subscription collector and all other ids get the one-time
        // collector. Both receive the same amount and texts, and neither launch is awaited.
        if (isSubscription) {
            scope.launch {
                SubscriptionIntentCollector(
                    viewModel,
                    intent,
                    realPrice,
                    planName,
                    planDescription
                )()
            }
        } else {
            scope.launch {
                OneTimeIntentCollector(
                    viewModel,
                    intent,
                    realPrice,
                    planName,
                    planDescription
                )()
            }
        }
    }

    /**
     * Returns true when the purchase must stop, after writing the error into state. A null
     * response, or an error other than an existing subscription or a downgrade, lets the purchase
     * continue. Without an error, the purchase stops when purchasing is not allowed, canUpgrade is
     * explicitly false and a subscription is active. For example, canPurchase=false,
     * canUpgrade=false, hasActiveSubscription=true stops, while canUpgrade=null continues.
     */
    private fun handleSubscriptionResponse(
        paymentPageState: MutableStateFlow<PaymentPageState>,
        response: CheckSubscriptionResponse?,
        isStripe: Boolean
    ): Boolean {
        if (response == null) return false
        if (response.error != null) {
            when {
                response.error.contains("Already subscribed", ignoreCase = true) ||
                        response.error.contains("Cannot downgrade", ignoreCase = true) -> {
                    setError(paymentPageState, response.error, isStripe)
                    return true
                }

                else -> return false
            }
        } else {
            when {
                response.canPurchase != true && response.canUpgrade != true && response.hasActiveSubscription && response.canUpgrade == false -> {
                    setError(paymentPageState, response.error, isStripe)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns null when the card list is empty or no card has the currently selected id.
     */
    private fun findSelected(paymentPageState: MutableStateFlow<PaymentPageState>): ProductCardDetails? {
        return paymentPageState.value.productCardDetails.find {
            it.productId == paymentPageState.value.selectedProductId
        }
    }

    private fun setPaymentMethod(
        state: MutableStateFlow<PaymentPageState>,
        method: String
    ) {
        state.update {
            it.copy(
                paymentMethod = method
            )
        }
    }

    /**
     * In both cases the error text goes to razorpayErrorMessage; the flag only decides whether
     * stripeInitiated or razorpayInitiated is reset.
     */
    private fun setError(state: MutableStateFlow<PaymentPageState>, error: String?, isStripe: Boolean) {
        state.update {
            if (isStripe) {
                it.copy(
                    stripeInitiated = false,
                    razorpayErrorMessage = error
                )
            } else {
                it.copy(
                    razorpayInitiated = false,
                    razorpayErrorMessage = error
                )
            }
        }
    }
}
