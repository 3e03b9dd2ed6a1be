/*
 * A two-argument callback selected by tag a. Tags 0 and 1 start a block on a 2D or 1D scrollable
 * node's scope with the two floats and return true. Any other tag handles a pointer change by
 * calling a() on it and storing the float in a FloatRef.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.BuildersKt

class l(
    val b: Any,
    val a: Int,
) : (Any?, Any?) -> Any? {
    operator override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                val b1 = b as Scrollable2DNode
                val floatValue = p1 as Float
                val floatValue1 = p2 as Float
                // The true result comes straight from this line and does not depend on the block
                // it starts.
                BuildersKt.c(b1.y1(), null, null, `Scrollable2DNode$setScrollSemanticsActions$1$1`(b1, floatValue, floatValue1, null), 3)
                return true
            }
            1 -> {
                val b1 = b as ScrollableNode
                val floatValue = p1 as Float
                val floatValue1 = p2 as Float
                BuildersKt.c(b1.y1(), null, null, `ScrollableNode$setScrollSemanticsActions$1$1`(b1, floatValue, floatValue1, null), 3)
                return true
            }
            else -> {
                // Here b must be a FloatRef, unlike the node captures of the other tags.
                val b1 = b as Ref.FloatRef
                val change = p1 as PointerInputChange
                val floatValue = p2 as Float
                change.a()
                b1.element = floatValue
                return Unit
            }
        }
    }
}
