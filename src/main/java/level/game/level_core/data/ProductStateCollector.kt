/*
 * Casts each untyped value to a ProductState and forwards it; a null or any other type throws and
 * ends the collection.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.FlowCollector

class ProductStateCollector(private val collector: FlowCollector<PaymentProcessor.ProductState>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit((value as PaymentProcessor.ProductState))
    }
}
