/*
 * Casts each untyped value to ProductState and emits true only for purchased-and-acknowledged, so
 * a purchased but unacknowledged state emits false.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.FlowCollector

class PurchasedStateCollector(private val collector: FlowCollector<Boolean>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val ps = (value as PaymentProcessor.ProductState)
        collector.emit(
            ps == PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)
    }
}
