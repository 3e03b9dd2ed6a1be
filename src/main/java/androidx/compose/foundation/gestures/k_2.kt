/*
 * A float predicate used with mouse-wheel scrolling that, on each call, takes a pending delta from
 * the wheel logic and merges it into the accumulated delta in b. It then turns the merged amount
 * into a float through the ScrollingLogic, writing that value to c and a flag to e. It returns
 * false, leaving the refs untouched, when no delta is pending.
 */
package androidx.compose.foundation.gestures

import kotlin.jvm.internal.Ref

class k_2(
    val a: MouseWheelScrollingLogic,
    val b: Ref.ObjectRef<MouseWheelScrollingLogic.MouseWheelScrollDelta>,
    val c: Ref.FloatRef,
    val d: ScrollingLogic,
    val e: Ref.BooleanRef
) : (Float) -> Boolean {
    operator override fun invoke(p1: Float): Boolean {
        val delta = MouseWheelScrollingLogic.e(this.a.e)
        if (delta != null) {
            this.a.f(delta)
            val mouseWheelScrollDelta: MouseWheelScrollingLogic.MouseWheelScrollDelta = this.b.element.a(delta)
            this.b.element = mouseWheelScrollDelta
            val k: Float = this.d.k(this.d.g(mouseWheelScrollDelta.a_3))
            this.c.element = k
            // The flag is the negation of a check on the gap between the new value and the float
            // passed in.
            this.e.element = !MouseWheelScrollableKt.a(k - p1)
        }
        return delta != null
    }
}
