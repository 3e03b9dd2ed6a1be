/*
 * Maps a flow of nullable string sets to Booleans. Each non-null set, even an empty one, becomes
 * true, and each null becomes false, one output per input.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PaymentProcessorIsPurchasedMapFlow(
    private val sourceFlow: Flow<Set<String>?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sourceFlow.collect { productList ->
            if (productList != null) {
                collector.emit(true)
            } else {
                collector.emit(false)
            }
        }
    }
}
