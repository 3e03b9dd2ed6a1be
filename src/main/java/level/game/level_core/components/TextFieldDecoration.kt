package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Decoration box for a text field: shows [placeholder] while [value] is empty and then draws the
 * inner text field in a [Box] with [modifier].
 */
internal class TextFieldDecoration(
    private val modifier: Modifier,
    private val value: String,
    private val placeholder: String,
    private val textColor: Color,
    private val textStyle: TextStyle
) : @Composable (@Composable () -> Unit) -> Unit {
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = modifier
        ) {
            // The placeholder is drawn before innerTextField, so the field and its cursor draw on
            // top of it.
            if (value.isEmpty())
                Text(text = placeholder, color = textColor, style = textStyle)
            // This is called on every recomposition, so the editable field is always present, even
            // while the placeholder shows.
            innerTextField.invoke()
        }
    }
}
