package level.game

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the values of [upstream] that [FenbeLorReadyFilterCollector] lets through.
 * Used to wait until FenbeLor reports that it is ready.
 */
class FenbeLorReadyFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    /**
     * Each collect call wraps its collector in a new filter collector; nothing is shared between
     * collectors.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FenbeLorReadyFilterCollector(collector))
    }
}
