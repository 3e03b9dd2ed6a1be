/*
 * Emits a single false value to the collector and then returns.
 */
package level.game.level_core.data

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitNotPurchased() {
    emit(false)
}
