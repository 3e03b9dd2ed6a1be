package level.game.level_core.payments

import kotlinx.coroutines.flow.FlowCollector

/**
 * Handle payment result
 */
class ProcessPaymentCollector1 : FlowCollector<PaymentGateway.PaymentResult> {
    override suspend fun emit(value: PaymentGateway.PaymentResult) {
        val result = value

        // Missing details fall back to an empty map
        val details = result.details ?: emptyMap()

        throw NullPointerException()
    }
}
