/*
 * Pushes one false value to the collector, giving a not-purchasable default.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.FlowCollector

class CanPurchaseFallbackEmitter {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
