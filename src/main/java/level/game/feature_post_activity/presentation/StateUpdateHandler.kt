/*
 * Applies an incoming value to a target chosen by mode. Mode 0 ignores the value and runs a
 * function, mode 1 writes an Int state, and the other modes write a String state.
 */
package level.game.feature_post_activity.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class StateUpdateHandler(
    private val target: Any?,
    private val mode: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newValue: Any?) {
        when (mode) {
            0 -> (target as () -> Unit)()
            1 -> (target as MutableIntState).intValue = newValue as Int
            else -> (target as MutableState<String>).value = newValue as String
        }
    }
}
