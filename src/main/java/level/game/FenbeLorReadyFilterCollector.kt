package level.game

import kotlinx.coroutines.flow.FlowCollector

/** Lets only `true` (FenbeLor ready) through to [downstream]. */
class FenbeLorReadyFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) downstream.emit(value)
    }
}
