package level.game.level_core.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/**
 * One character of a changing text (such as a timer), drawn on its own so that only the
 * characters that change animate.
 */
@Composable
@JvmName("CharText") // Java restart blocks call it by this name
fun CharText(
    char: Char,
    modifier: Modifier,
    fontSize: TextUnit,
    color: Color,
    fontFamily: FontFamily,
) {
    AnimatedContent(targetState = char, modifier = modifier, label = "CharText") { shown ->
        Text(text = shown.toString(), fontSize = fontSize, color = color, fontFamily = fontFamily)
    }
}
