/*
 * Hides the software keyboard when a text field's keyboard action fires. Every kind does the same,
 * and a null controller makes it do nothing.
 */
package level.game.feature_astro.presentation

class KeyboardHideAction(
    val keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
    val kind: Int
) : (androidx.compose.foundation.text.KeyboardActionScope) -> Unit {
    override fun invoke(p1: androidx.compose.foundation.text.KeyboardActionScope) {
        when (kind) {
            0 -> keyboardController?.hide()
            1 -> keyboardController?.hide()
            else -> keyboardController?.hide()
        }
    }
}
