package level.game.level_core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * An outlined one-line input with content as its label and an optional trailing icon, raised by
 * elevation (dp). With enabled and an onClick the field only stands for a button: it can't be
 * typed into and a tap calls onClick (a search bar that opens the search screen); otherwise it
 * takes input and reports each edit to onValueChange. onDone runs on the keyboard's Done action.
 */
@Composable
fun OutlinedInputField(
    modifier: Modifier? = null,
    enabled: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    value: String,
    textStyle: TextStyle? = null,
    onValueChange: (String) -> Unit,
    content: @Composable () -> Unit = {},
    elevation: Float = 0f,
    onClick: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
    trailingIconPainter: Painter? = null,
) {
    val clickOnly = enabled && onClick != null
    Surface(
        modifier = (modifier ?: Modifier.fillMaxWidth())
            .then(if (clickOnly) Modifier.clickable { onClick?.invoke() } else Modifier),
        shape = RoundedCornerShape(12.dp),
        color = Color.Transparent,
        shadowElevation = elevation.dp
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !clickOnly,
            readOnly = clickOnly,
            textStyle = textStyle ?: LocalTextStyle.current.copy(color = LevelTheme.colors.textPrimary),
            label = content,
            trailingIcon = trailingIconPainter?.let { painter ->
                { Icon(painter = painter, contentDescription = null, tint = LevelTheme.colors.textPrimary) }
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = { onDone?.invoke() }),
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = LevelBrand.primary,
                unfocusedBorderColor = LevelTheme.colors.textPrimary.copy(alpha = 0.3f),
                disabledBorderColor = LevelTheme.colors.textPrimary.copy(alpha = 0.3f),
                disabledTextColor = LevelTheme.colors.textPrimary,
                cursorColor = LevelBrand.primary
            )
        )
    }
}

/**
 * A borderless text area in textColor (placeholder in placeholderColor while empty), focused
 * through requester; a tap on it also calls onClick.
 */
@Composable
@JvmName("LevelInputField") // Java restart blocks call it by this name
fun LevelInputField(
    textColor: Color,
    placeholderColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    maxLines: Int = Int.MAX_VALUE,
    typography: Typography,
    placeholder: String = "",
    textStyle: TextStyle = typography.bodyLarge,
    requester: FocusRequester = FocusRequester(),
    singleLine: Boolean = false,
) {
    val style = textStyle.copy(color = textColor)
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .focusRequester(requester)
            .clickable(interactionSource = null, indication = null) { onClick() },
        textStyle = style,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        cursorBrush = SolidColor(textColor),
        decorationBox = { innerTextField ->
            if (value.isEmpty()) {
                Text(text = placeholder, style = style.copy(color = placeholderColor))
            }
            innerTextField()
        }
    )
}
