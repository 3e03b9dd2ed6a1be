/*
 * Flow collector of Boolean values whose emit branches on whether the value is true.
 */
package level.game.level_core.components

import kotlinx.coroutines.flow.FlowCollector

class OnBottomReachedCollector : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
