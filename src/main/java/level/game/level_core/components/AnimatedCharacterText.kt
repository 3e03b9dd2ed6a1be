package level.game.level_core.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.unit.TextUnit

// Renders a single animated character as text.
fun AnimatedCharacterText(
    modifier: Modifier,
    textColor: Color,
    fontSize: TextUnit,
    fontFamily: FontListFontFamily
): @Composable AnimatedContentScope.(Char) -> Unit = { targetChar ->
        Text(
            text = targetChar.toString(),
            modifier= modifier,
            color = textColor,
            fontSize = fontSize,
            fontFamily = fontFamily
        )
}
