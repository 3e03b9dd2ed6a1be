/*
 * Handles payment-failure signals for one product. A true value sets the screen's productState to
 * PAYMENT_FAILED and then resets the processor's flows for that product id, while false values
 * change nothing.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import level.game.level_core.data.PaymentProcessor

internal class PaymentFailedCollector(
    private val viewModel: GiftSubscriptionViewModel,
    private val productId: String
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            viewModel._screenState.update {
                it.copy(
                    productState = PaymentProcessor.ProductState.PAYMENT_FAILED
                )
            }
            viewModel.paymentProcessor.resetTheFlows(productId)
        }
    }
}
