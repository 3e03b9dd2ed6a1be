/*
 * Routes a buy tap to one of three payment paths (Razorpay, Stripe or Google Play billing) for the
 * selected gift product. It records the chosen gateway name in the view model's screen state
 * before starting that gateway's flow. Only the Google Play path also starts coroutines in the
 * caller's scope, one for follow-up side effects and one for reacting to payment-failure signals.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents

/**
 * Handles OnBuyClicked event for feature_gift_a_subscription.
 */
internal class BuyClickHandler(
    private val viewModel: GiftSubscriptionViewModel,
    private val event: GiftSubscriptionEvents.OnBuyClicked
) {
    suspend fun handle(scope: CoroutineScope) {
        val screenState = viewModel.screenState

        // When no product is selected, the fixed id level.game.gift3 is used, so every branch
        // below still gets a product id.
        val productId = screenState.value.selectedProduct?.productId ?: "level.game.gift3"

        viewModel.currentProductId = productId

        val getActivity = event.activity

        screenState.value.selectedProduct.toString()

        // Razorpay is checked first, so if both useRazorpay and useStripe are set, only the
        // Razorpay path runs.
        when {
            event.useRazorpay -> {
                screenState.update {
                    it.copy(
                        useStripe = true,
                        gatewayTypeName = "Razorpay"
                    )
                }
                viewModel.launchRazorpayFlow(
                    getActivity,
                    productId
                )
            }
            event.useStripe -> {
                screenState.update {
                    it.copy(
                        useStripe = true,
                        gatewayTypeName = "Stripe"
                    )
                }
                viewModel.launchStripeFlow(
                    productId
                )
            }
            else -> {
                // Google Play billing is the fallback when neither flag is set, and this is the
                // only branch that leaves useStripe unchanged.
                screenState.update {
                    it.copy(
                        gatewayTypeName = "Google Play"
                    )
                }
                // Remaining billing options keep their defaults
                viewModel.paymentProcessor.launchBillingFlow(
                    activity = getActivity,
                    productId = productId,
                    userId = viewModel.userState.value.uuid ?: "",
                    showGiftButtonAsWell = true
                )

                // These launches don't suspend handle, so it returns while both keep running until
                // the passed scope is cancelled.
                scope.launch {
                    BuyClickSideEffects(viewModel, productId)
                }
                scope.launch {
                    // Each value from isPaymentFailed goes to PaymentFailedCollector, which acts
                    // only on true.
                    viewModel.paymentProcessor.isPaymentFailed().collect(
                        PaymentFailedCollector(viewModel, productId)
                    )
                }
            }
        }
    }
}
