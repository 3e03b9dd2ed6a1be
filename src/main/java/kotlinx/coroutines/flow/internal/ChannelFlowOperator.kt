package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

@OptIn(ExperimentalCoroutinesApi::class)
internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    protected abstract suspend fun collectSource(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when channel creation is not required
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context) // compute resulting collect context
            // fast path -- don't do anything if it produces the same context
            if (newContext == collectContext) {
                // Context is unchanged, so collect the source in place with no channel and no
                // context switch.
                return collectSource(collector)
            }
            // same dispatcher -- collect in the new context without dispatching
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Wrap collector to emit in the collector's context, unless it needs no wrapping
                val safeCollector = if (collector is SendingCollector<*> || collector is NopCollector) collector else UndispatchedContextCollector(collector, collectContext)
                // The dispatcher is the same, so the source runs in newContext without
                // dispatching. Emissions are wrapped back into collectContext unless the collector
                // only sends or ignores values.
                return withContextUndispatched(newContext, safeCollector, threadContextElements(newContext)) { collectSource(it) }
            }
        }
        // Reached when a channel is needed or the dispatcher differs. Values then pass through a
        // channel.
        super.collect(collector)
    }

    override suspend fun produceImpl(scope: ProducerScope<T>) {
        // On the producer side, each source value is sent into the scope's channel.
        collectSource(SendingCollector(scope))
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
