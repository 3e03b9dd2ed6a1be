/*
 * A keyboard action that can be passed wherever a (KeyboardActionScope) -> Unit is expected; it
 * force-clears focus and then runs the given callback.
 */
package level.game.level_core.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

class ClearFocusKeyboardAction(
    val focusManager: FocusManager,
    val onAction: () -> Unit,
    val actionKind: Int
): (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (actionKind) {
            0 -> {
                focusManager.clearFocus(force = true)
                onAction()
            }
            else -> {
                focusManager.clearFocus(force = true)
                onAction()
            }
        }

    }
}
