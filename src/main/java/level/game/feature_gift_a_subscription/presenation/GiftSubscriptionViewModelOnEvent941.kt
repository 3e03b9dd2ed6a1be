/*
 * Handles each product state: only PURCHASED, arriving while the screen still shows UNPURCHASED or
 * PAYMENT_FAILED, starts collecting new purchase details so they can be saved.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.FlowCollector
import level.game.level_core.data.PaymentProcessor

class GiftSubscriptionViewModelOnEvent941 (
    private val viewModel: GiftSubscriptionViewModel,
    private val productId: String,
): FlowCollector<PaymentProcessor.ProductState> {

    override suspend fun emit(value: PaymentProcessor.ProductState) {
        if ((PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED == value)
            && (
                viewModel.screenState.value.currentPaymentState == PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED
                || viewModel.screenState.value.currentPaymentState == PaymentProcessor.ProductState.PAYMENT_FAILED
                )) {

            // collect suspends until the details flow completes, so later product states are not
            // handled until then.
            viewModel.paymentProcessor.newPurchasesDetails?.collect(GiftSubscriptionViewModelOnEvent9411(viewModel, productId, value))
        }
    }
}
