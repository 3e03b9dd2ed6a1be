package level.game.level_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle

/**
 * A multi-line text field showing value in style. While isEditing is false the field is read
 * only and a tap calls onEnableClicked, so the caller can switch it to editing. An empty value
 * shows placeHolderText in the theme's body style, faded.
 */
@Composable
fun StyledValueTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier,
    placeHolderText: String,
    onEnableClicked: () -> Unit,
    isEditing: Boolean,
    lines: Int,
    style: TextStyle,
    textStyle: Typography,
    textColor: Color,
) {
    val tapModifier = if (isEditing) Modifier else Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onEnableClicked
    )
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier.then(tapModifier),
        readOnly = !isEditing,
        textStyle = style.copy(color = textColor),
        maxLines = lines,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            if (value.isEmpty()) {
                Text(text = placeHolderText, style = textStyle.bodyLarge, color = textColor.copy(alpha = 0.5f))
            }
            innerTextField()
        }
    )
}
