/*
 * Writes a value into one MutableIntState from a single-argument callback, so one class can act as
 * an activity result handler, a plain int setter or a layout callback. The constructor fixes
 * variant, and invoke casts the argument according to it. Variant 0 and any value above 11 take an
 * ActivityResult, variants 2 and 5 take LayoutCoordinates, and the others take an Int. Every
 * branch returns Unit.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Writes an int into [state]; [variant] selects where the value comes from
 * (an activity result, a plain int or the height of a layout).
 */
class MutableIntSetterLambda(state: MutableIntState, variant: Int) : Function1<Any?, Any?> {
    @JvmField
    val variant: Int = variant

    @JvmField
    val state: MutableIntState = state

    /**
     * The argument must match the type its variant casts to; a wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val result = p1 as ActivityResult
                // A cancelled or failed result keeps the previous value.
                if (result.resultCode == Activity.RESULT_OK) {
                    // Any OK result writes 1, so repeated OK results leave the state at 1.
                    state.intValue = 1
                }
                return Unit
            }
            1 -> {
                state.intValue = p1 as Int
                return Unit
            }
            2 -> {
                val coordinates = p1 as LayoutCoordinates
                // size is measured in pixels, so a layout 480 px tall writes 480.
                state.intValue = coordinates.size.height
                return Unit
            }
            3 -> {
                state.intValue = p1 as Int
                return Unit
            }
            4 -> {
                state.intValue = p1 as Int
                return Unit
            }
            5 -> {
                val coordinates = p1 as LayoutCoordinates
                // A 900 px layout writes 760. Nothing clamps the result, so a layout under 140 px,
                // such as 100 px, writes a negative value like -40.
                state.intValue = coordinates.size.height - 140
                return Unit
            }
            6 -> {
                val intValue = p1 as Int
                state.intValue = intValue
                return Unit
            }
            7 -> {
                state.intValue = p1 as Int
                return Unit
            }
            8 -> {
                state.intValue = p1 as Int
                return Unit
            }
            9 -> {
                val intValue = p1 as Int
                state.intValue = intValue
                return Unit
            }
            10 -> {
                val intValue = p1 as Int
                state.intValue = intValue
                return Unit
            }
            11 -> {
                val intValue = p1 as Int
                state.intValue = intValue
                return Unit
            }
            else -> {
                val result = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    state.intValue = 1
                }
                return Unit
            }
        }
    }
}
