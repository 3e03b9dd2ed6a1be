/*
 * Draws a borderless, single-line text input with large left-aligned text, followed by a gray rule
 * underneath. The caller owns the text: the field shows `text`, and each keystroke is passed to
 * `onValueChange`, so the caller must store the new string and pass it back in or the edit will
 * not appear. Pressing the keyboard's search action clears focus, which ends editing and usually
 * hides the soft keyboard.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodySmall
import unnamed.LocalLevelContext

@Composable
fun CreatePlaylistTextField(
    modifier: Modifier = Modifier,
    text: String,
    enabled : Boolean,
    onValueChange: (String) -> Unit,
) {
    // Read at composition time so the search action can drop focus without needing a reference to
    // the field.
    val focusManager = LocalFocusManager.current
    val levelContext = LocalLevelContext.current


    Column {

        // The font size is 30sp and the cursor uses the same theme colour as the text, so both
        // stay consistent when the theme colours change.
        val textStyle = bodySmall.copy(color = LevelTheme.colors.uiText, fontSize = 30.sp, textAlign = TextAlign.Start)
        val cursorBrush = SolidColor(LevelTheme.colors.uiText)
        val keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = true,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        )
        // Keying `remember` on the focus manager keeps the same lambda across recompositions and
        // rebuilds it only if a different focus manager is provided.
        val keyboardActions = KeyboardActions(
            onSearch = remember(focusManager) { { focusManager.clearFocus() } },
        )

        // The decoration box only calls `innerTextField`, so no label, placeholder or outline is
        // added. The rounded background is transparent, so the field's only visible edge is the
        // divider below.
        BasicTextField(
            decorationBox = { innerTextField -> innerTextField() },
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = modifier
                .background(Color.Transparent, RoundedCornerShape(50.dp))
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = cursorBrush
        )

        // The divider is inset 40dp on each side, 10dp more than the field's 30dp horizontal
        // padding, so the line is a little narrower than the text area above it.
        Divider(
            Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, end = 40.dp, top = 5.dp),
            color = Color.Gray
        )

    }


}
