/*
 * Emits true downstream for each number above zero after integer truncation; for example, 0.9
 * truncates to 0 and gives false.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.FlowCollector

class ProductFlowMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        collector.emit(value.toInt() > 0)
    }
}
