/*
 * Clears focus when a C key event arrives, on key down or key up alike, and reports it as handled.
 */
package level.game.feature_diary.presentation

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

class DiarySearchKeyHandler(private val focusManager: FocusManager) : (@JvmSuppressWildcards KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Returning false leaves other keys to the next handler.
        return if (keyEvent.key == Key.C) {
            focusManager.clearFocus()
            true
        } else {
            false
        }
    }
}
