/*
 * Handles key events for one OTP box. On Backspace, updateCharAtIndex is given an empty character,
 * either for this box or for the previous box when this one is already empty. In the second case
 * focus also moves back. It returns true only for Backspace, so other keys go to other handlers.
 */
package level.game.level_core.components

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

private class OtpKeyHandler(
    private val values: ArrayList<String>,
    private val index: Int,
    private val focusRequesters: ArrayList<FocusRequester>,
    private val otpKey: String,
    private val onValueChange: (String) -> Unit
): (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        if (keyEvent.key == Key.Backspace) {
            // index > 0 keeps the first box from stepping back to -1. For example, an empty box 3
            // empties box 2 and focuses it.
            if (values[index].isEmpty() && index > 0) {
                updateCharAtIndex(
                    otpKey = otpKey,
                    onValueChange = onValueChange,
                    index = index - 1,
                    newChar = ""
                )
                focusRequesters[index - 1].requestFocus()
            } else updateCharAtIndex(
                otpKey = otpKey,
                onValueChange = onValueChange,
                index = index,
                newChar = ""
            )
            return true
        }
        return false
    }
}
