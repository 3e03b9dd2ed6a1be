/*
 * Once the entered code is exactly six characters long, clears focus without forcing it and then
 * invokes the completion callback.
 */
package level.game.level_core.components

import androidx.compose.ui.focus.FocusManager

class OtpCompletionAction(
    private val code: String,
    private val focusManager: FocusManager,
    private val onComplete: () -> Unit
) {

    suspend fun run() {
        // Shorter or longer codes do nothing.
        if (code.length == 6) {
            focusManager.clearFocus(false)
            onComplete()
        }
    }
}
