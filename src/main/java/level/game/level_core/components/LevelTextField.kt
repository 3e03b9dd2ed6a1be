package level.game.level_core.components

import androidx.compose.foundation.layout.Column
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
) {
    Column {
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = LocalTextStyle.current.copy(fontSize = descTextFontSize.value.sp),
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingContent,
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            colors = colors
        )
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
