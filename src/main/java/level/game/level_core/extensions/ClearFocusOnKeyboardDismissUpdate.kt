package level.game.level_core.extensions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

internal fun clearFocusOnKeyboardDismissUpdate(
    imeIsVisible: Boolean,
    focusManager: FocusManager,
    keyboardAppearedState: MutableState<Boolean>
) {
    if (imeIsVisible) {
        // Remembers that the keyboard was shown so a later hide clears focus; nothing here resets
        // this flag.
        keyboardAppearedState.value = true
    } else {
        if (keyboardAppearedState.value) {
            // Keyboard was visible before, but now it's not. Clear focus.
            focusManager.clearFocus()
        }
    }
}
