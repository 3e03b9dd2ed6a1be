/*
 * Draws one sort option as a rounded chip whose look depends only on isSelected. The label comes
 * from option.label, and a tap reaches onClick through bounceClick.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.use_cases.SortingOption

/** One sort chip showing the option's label; the selected chip is filled with the brand colour. */
@Composable
fun SortingOptionChip(isSelected: Boolean, option: SortingOption, onClick: () -> Unit) {
    // One shape is shared by the background and the border, so fill and outline follow the same 20
    // dp corners.
    val shape = RoundedCornerShape(20.dp)
    // The modifier order sets the layout. The start padding comes first, so the 10 dp gap before
    // the chip lies outside the click area and the fill. The last padding sits inside both, around
    // the text. An unselected chip gets a surface fill plus an outline; a selected one gets the
    // brand fill with no border.
    Box(
        modifier = Modifier
            .padding(start = 10.dp)
            .bounceClick(onClick = onClick)
            .then(
                if (isSelected) Modifier.background(LevelBrand.brandColor, shape)
                else Modifier.background(LevelTheme.colors.surface, shape).border(1.dp, LevelTheme.colors.outline, shape)
            )
            .padding(horizontal = 14.dp, vertical = 7.dp),
        contentAlignment = Alignment.Center
    ) {
        // The text colour is the same in both states; only the chip's background and border tell
        // selection apart.
        Text(text = option.label, color = LevelTheme.colors.textPrimary, fontSize = 14.sp)
    }
}
