/*
 * Turns a numeric flow into a Boolean flow that is true where a value is positive, via
 * ProductFlowMapCollector.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductFlowMap(private val flow: Flow<Number>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ProductFlowMapCollector(collector))
    }
}
