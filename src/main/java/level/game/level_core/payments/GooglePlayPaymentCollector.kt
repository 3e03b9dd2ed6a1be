/*
 * Reacts to each Google Play product state emitted into it from a flow. Purchased and
 * purchased-and-acknowledged states share one branch. A failure also builds a failed PaymentResult
 * with code PAYMENT_FAILED and no details. Both of these branches end the collection by throwing,
 * while every other state is ignored so collection continues.
 */
package level.game.level_core.payments

import kotlinx.coroutines.flow.FlowCollector
import level.game.level_core.data.PaymentProcessor

/**
 * Handle payment states
 */
class GooglePlayPaymentCollector : FlowCollector<PaymentProcessor.ProductState> {
    override suspend fun emit(value: PaymentProcessor.ProductState) {
        when (value) {
            PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED,
            PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED -> {
                throw NullPointerException()
            }
            PaymentProcessor.ProductState.PAYMENT_FAILED -> {
                // Handle payment failure
                val paymentResult = PaymentGateway.PaymentResult(
                    success = false,
                    error = PaymentGateway.PaymentError(
                        code = "PAYMENT_FAILED",
                        message = "Payment failed in Google Play",
                        details = null
                    )
                )
                throw NullPointerException()
            }
            else -> {
                // Other states are ignored
            }
        }
    }
}
