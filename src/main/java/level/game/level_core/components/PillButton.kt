/*
 * Wraps LevelButton in a pill shape with a brand-coloured fill; every other argument is passed
 * through unchanged.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand
import level.game.level_resources.theme.buttonTextStyle

/** A fully rounded LevelButton filled with the [brand] colour. */
@Composable
fun PillButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    brand: Color = LevelBrand.primary,
    text: String,
    textStyle: TextStyle = buttonTextStyle,
    border: BorderStroke = BorderStroke(0.dp, Color.Transparent)
) {
    // RoundedCornerShape(50) sets the corners to 50 percent of the shorter side, so both ends are
    // semicircles at any height. The default border has zero width and is transparent, so nothing
    // is drawn around the pill unless a border is passed.
    LevelButton(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        onClick = onClick,
        color = brand,
        text = text,
        textStyle = textStyle,
        border = border
    )
}
