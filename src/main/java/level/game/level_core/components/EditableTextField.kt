package level.game.level_core.components

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

/**
 * A borderless multi-line text the user can edit in place: shows value in textStyle, reports
 * each edit to onValueChange and each focus change to onFocusChanged; placeholder shows while the
 * value is empty. cursorColor paints the cursor.
 */
@Composable
@JvmName("EditableTextField") // Java restart blocks call it by this name
fun EditableTextField(
    cursorColor: Color,
    onFocusChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    typography: Typography,
    placeholder: String = "",
    readOnly: Boolean = false,
    textStyle: TextStyle = typography.bodyLarge,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { onFocusChanged(it.isFocused) },
        readOnly = readOnly,
        textStyle = textStyle,
        maxLines = maxLines,
        cursorBrush = SolidColor(cursorColor),
        decorationBox = { innerTextField ->
            if (value.isEmpty() && placeholder.isNotEmpty()) {
                Text(text = placeholder, style = textStyle.copy(color = textStyle.color.copy(alpha = 0.5f)))
            }
            innerTextField()
        }
    )
}
