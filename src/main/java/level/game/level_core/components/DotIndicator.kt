package level.game.level_core.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A full-width dotted line: dots of size dp in diameter, each gap dotSpacing times the diameter,
 * drawn in color (a transparent colour keeps the space but draws nothing).
 */
@Composable
fun DotIndicator(dotSpacing: Float, size: Int, color: Color) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(size.dp)
    ) {
        val diameter = this.size.height
        val step = diameter * (1f + dotSpacing)
        var x = diameter / 2f
        while (x < this.size.width) {
            drawCircle(color = color, radius = diameter / 2f, center = Offset(x, diameter / 2f))
            x += step
        }
    }
}
