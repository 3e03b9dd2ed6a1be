/*
 * A two-argument callback that chooses its behaviour by the integer tag a, keeping c and b as
 * untyped captures that each branch casts to its expected types. Every branch reads the incoming
 * float or offset values, hands something to a scope, and writes a result back into a shared Ref.
 * Callers must pair the tag with matching captures, or the casts fail at run time.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class a_2(
    val a: Int,
    val c: Any?,
    val b: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes the tag at 1, so the FloatRef lands in b and the ScrollScope in c, as branch 1
     * expects.
     */
    constructor(b: Ref.FloatRef, c: ScrollScope) : this(1, c, b)

    operator override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            // Forwards both floats to the drag scope and records the first float as the latest
            // value.
            0 -> {
                val scope = c as AnchoredDragScope
                val ref = b as Ref.FloatRef
                val floatValue = p1 as Float
                val floatValue1 = p2 as Float
                scope.a(floatValue, floatValue1)
                ref.element = floatValue
                return Unit
            }
            1 -> {
                val ref = b as Ref.FloatRef
                val scope = c as ScrollScope
                val floatValue = p1 as Float
                val floatValue1 = p2 as Float
                val element = ref.element
                // Only the change since the last stored value goes to the scope, and its return
                // value is added back onto that stored value. For example, with 3 stored and 5
                // arriving, e receives 2, and if it returns 2 the Ref becomes 5.
                val value = scope.e(floatValue - element) + element
                ref.element = value
                return Unit
            }
            2 -> {
                val ref = c as Ref.LongRef
                val scope = b as Scroll2DScope
                val offset = p1 as Offset
                val offset1 = p2 as Offset
                val element = ref.element
                // The combined position is kept in the LongRef as a packed Offset, so the next
                // call works relative to it.
                ref.element = Offset.g(element, scope.a(Offset.f(offset.a, element)))
                return Unit
            }
            else -> {
                // Same steps as branch 2, but through a NestedScrollScope, with the Ref and scope
                // in the reverse capture fields.
                val ref = c as Ref.LongRef
                val scope = b as NestedScrollScope
                val offset = p1 as Offset
                val offset1 = p2 as Offset
                val a2 = scope.a(Offset.f(offset.a, ref.element))
                ref.element = Offset.g(ref.element, a2)
                return Unit
            }
        }
    }
}
