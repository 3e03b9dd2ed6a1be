/*
 * Each instance picks its behaviour by kind: 0 clears focus with force from a keyboard action, 1
 * clears focus when a disposable effect leaves composition, and any other value clears focus
 * without force.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusManager

class FocusActionHandler(val focusManager: FocusManager, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                p as KeyboardActionScope
                focusManager.clearFocus(true)
                return Unit
            }
            1 -> {
                // Returns the DisposableEffectResult from onDispose, which the effect then
                // registers.
                return (p as DisposableEffectScope).onDispose {
                    focusManager.clearFocus()
                }
            }
            else -> {
                p as KeyboardActionScope
                focusManager.clearFocus(false)
                return Unit
            }
        }
    }
}
