/*
 * Sets the visibility state to true; repeated calls leave it true.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState

suspend fun setVisibleTrue(
    visibleState: MutableState<Boolean>
) {
    visibleState.value = true
}
