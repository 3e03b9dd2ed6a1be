package level.game.level_core.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A line of [width] along the top edge, drawn behind the content (the bottom bar's divider). */
@JvmName("topBorder") // Java callers call it by this name
fun Modifier.topBorder(width: Dp, color: Color): Modifier = drawBehind {
    val stroke = width.toPx()
    drawLine(color, Offset(0f, stroke / 2), Offset(size.width, stroke / 2), stroke)
}
