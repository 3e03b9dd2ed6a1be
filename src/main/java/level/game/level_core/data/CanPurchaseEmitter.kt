/*
 * Emits a single false into the given collector, marking the product unpurchasable.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.FlowCollector

class CanPurchaseEmitter {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
