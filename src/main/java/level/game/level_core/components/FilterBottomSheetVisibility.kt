/*
 * Builds a suspend block that, when launched, sets the given visibility state to true.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun filterBottomSheetVisibility(
    visible: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    visible.value = true
}
