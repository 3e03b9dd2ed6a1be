package app.analytics.thunks

import com.moengage.core.internal.data.a
import com.moengage.core.internal.data.g

import kotlin.jvm.internal.Ref

/** Calls one of two MoEngage data utility functions with the captured [Ref.LongRef], chosen by [kind]. */
class LongRefProvider(private val timeRef: Ref.LongRef, private val kind: Int) : () -> Any? {

    /**
     * Kind 0 calls a; every other value calls g. Both receive the same shared LongRef.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> a(timeRef)
        else -> g(timeRef)
    }
}
