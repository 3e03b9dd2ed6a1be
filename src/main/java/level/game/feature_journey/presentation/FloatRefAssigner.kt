/*
 * Returns a lambda storing its three arguments into the three given float references, in the same
 * order.
 */
package level.game.feature_journey.presentation

import kotlin.jvm.internal.Ref

inline fun FloatRefAssigner(
    xFloat: Ref.FloatRef,
    yFloat: Ref.FloatRef,
    prevYFloat: Ref.FloatRef
): (Float, Float, Float) -> Unit = { x, y, prevY ->
    xFloat.element = x
    yFloat.element = y
    prevYFloat.element = prevY
}
