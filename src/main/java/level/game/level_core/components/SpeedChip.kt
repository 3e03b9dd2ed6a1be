/*
 * Draws one speed option as a full-width rounded box. isSelected alone chooses the fill, border
 * and text colours, and a tap is passed to onClick through bounceClick.
 */
package level.game.level_core.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.regularTextStyle

/**
 * One playback-speed choice ("1.0x"): filled with the brand colour when selected, outlined
 * otherwise; a tap calls [onClick].
 */
@Composable
fun SpeedChip(text: String, onClick: () -> Unit, isSelected: Boolean) {
    // One shape serves clip, background and border so all three follow the same outline.
    val shape = RoundedCornerShape(20.dp)
    // Clipping first limits what the later modifiers draw to the rounded outline. The padding is
    // last, so its 8 dp only insets the label inside the coloured, clickable area. When selected,
    // the border uses the same brand colour as the fill, so only an unselected chip shows a
    // visible surfaceVariant outline.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(if (isSelected) LevelBrand.primary else Color.Transparent, shape)
            .border(BorderStroke(1.dp, if (isSelected) LevelBrand.primary else LevelTheme.colors.surfaceVariant), shape)
            .bounceClick { onClick() }
            .padding(vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // When selected, the text is white on the brand fill; otherwise it uses the theme's
        // primaryText on a transparent box.
        Text(
            text = text,
            color = if (isSelected) Color.White else LevelTheme.colors.primaryText,
            style = regularTextStyle
        )
    }
}
