package level.game.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting a flow that emits true ends that collection with the exception.
 */
class UpsellBillingFlowResultCollector : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A successful result is not handled by this collector and fails
        if (value) {
            throw NullPointerException()
        }
    }
}
