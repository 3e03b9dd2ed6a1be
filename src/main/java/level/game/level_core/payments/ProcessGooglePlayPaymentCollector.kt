/*
 * Collects PaymentResult values; the first emitted result makes emit throw, which stops the
 * collecting flow at that value.
 */
package level.game.level_core.payments

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle payment result
 */
class ProcessGooglePlayPaymentCollector : FlowCollector<PaymentGateway.PaymentResult> {
    override suspend fun emit(value: PaymentGateway.PaymentResult) {
        val result = value

        throw NullPointerException()
    }
}
