/*
 * Clears the processor's useRazorpay flag when a true value arrives; false values leave the flag
 * unchanged.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.FlowCollector

class UseRazorpayCollector(private val processor: PaymentProcessor) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) processor.useRazorpay = false
    }
}
