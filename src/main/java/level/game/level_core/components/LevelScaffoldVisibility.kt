/*
 * Passes the current value of the visibility state to the callback once.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState

fun notifyScaffoldVisibility(visibleState: MutableState<Boolean>, onChange: (Boolean) -> Unit) {
    onChange(visibleState.value)
}
