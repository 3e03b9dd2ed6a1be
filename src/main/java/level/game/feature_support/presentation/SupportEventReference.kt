/*
 * Adapts a SupportViewModel receiver into a one-argument function over SupportEvents that forwards
 * each event to onEvent.
 */
package level.game.feature_support.presentation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import level.game.feature_support.events.SupportEvents

class SupportEventReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<SupportEvents, Any?>{
    /**
     * Throws ClassCastException if the receiver is not a SupportViewModel.
     */
    override fun invoke(p1: SupportEvents): Any? {
        (receiver as SupportViewModel).onEvent(p1)
        return Unit
    }

}
