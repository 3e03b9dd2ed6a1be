/*
 * Keyboard action that clears focus without forcing it and hides the software keyboard. Both
 * branches run the same two steps, so the variant makes no difference to the result.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDismissAction(
    val focusManager: FocusManager,
    val keyboardController: SoftwareKeyboardController?,
    val variant: Int
) : Function1<KeyboardActionScope, Unit> {
    override operator fun invoke(scope: KeyboardActionScope) {
        when (variant) {
            0 -> {
                focusManager.clearFocus(false)
                // When keyboardController is null, only the focus is cleared and the hide call is
                // skipped.
                keyboardController?.hide()
            }

            else -> {
                focusManager.clearFocus(false)
                keyboardController?.hide()
            }
        }
    }
}
