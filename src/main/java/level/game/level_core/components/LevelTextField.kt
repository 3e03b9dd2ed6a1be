/*
 * Wraps the Material3 TextField in a column so an error line can sit beneath it. The font size is
 * taken from a Dp value, and the icon and leading content are merged into the single leadingIcon
 * slot that Material3 offers.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's text field: the input text at [descTextFontSize], optional label, placeholder and
 * leading content, and [errorText] under the field while [isError].
 */
@Composable
fun LevelTextField(
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    errorText: String = "",
    singleLine: Boolean = true,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    descTextFontSize: Dp = 16.dp,
    leadingContent: (@Composable () -> Unit)? = null,
    leadingIcon: Painter? = null,
) {
    // The Column gets no modifier, so size or padding passed in modifier applies only to the
    // TextField, and the error text starts at the column's edge.
    Column {
        // Only the number of descTextFontSize is reused, as sp, so 16.dp gives 16.sp and the text
        // still scales with the system font-size setting.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = LocalTextStyle.current.copy(fontSize = descTextFontSize.value.sp),
            label = label,
            placeholder = placeholder,
            // An icon, when given, is drawn before the leading content in the same slot.
            leadingIcon = if (leadingIcon == null) leadingContent else {
                {
                    // With both an icon and leadingContent, they share a vertically centred row.
                    // With only the icon, leadingContent is null and the row holds just the icon.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // contentDescription is null, so accessibility services do not announce
                        // the icon.
                        Icon(painter = leadingIcon, contentDescription = null)
                        leadingContent?.invoke()
                    }
                }
            },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            colors = colors
        )
        // The message needs both conditions. isError with an empty errorText only puts the field
        // in Material's error styling, and errorText without isError is never shown.
        if (isError && errorText.isNotEmpty()) {
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 4.dp),
                color = MaterialTheme.colorScheme.error,
                fontSize = 12.sp
            )
        }
    }
}
