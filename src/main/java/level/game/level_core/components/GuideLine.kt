package level.game.level_core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A full-width horizontal line of the given thickness and colour (chart grid and guide lines). */
@Composable
fun GuideLine(thickness: Dp, color: Color) {
    HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = thickness, color = color)
}
