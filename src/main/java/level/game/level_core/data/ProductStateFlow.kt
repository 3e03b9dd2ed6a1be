/*
 * Exposes an untyped flow as a flow of ProductState, casting each element through
 * ProductStateCollector as it is collected, so a mismatched element fails there.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductStateFlow(private val flow: Flow<Any?>) : Flow<PaymentProcessor.ProductState> {

    override suspend fun collect(collector: FlowCollector<PaymentProcessor.ProductState>) {
        flow.collect(ProductStateCollector(collector))
    }
}
