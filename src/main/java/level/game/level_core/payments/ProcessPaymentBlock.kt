/*
 * Takes a PaymentResult collector, the shape of a flow builder body, but every invocation throws
 * before anything is emitted.
 */
package level.game.level_core.payments

import kotlinx.coroutines.flow.FlowCollector

/**
 * Process payment
 */
class ProcessPaymentBlock : suspend (FlowCollector<PaymentGateway.PaymentResult>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PaymentGateway.PaymentResult>) {
        throw NullPointerException()
    }
}
