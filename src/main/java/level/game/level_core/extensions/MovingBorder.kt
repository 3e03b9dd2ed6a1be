/*
 * Draws an animated ring over any composable: a composed modifier holds an angle that loops from 0
 * to 360 degrees, and each draw pass paints the content, then a sweep-gradient circle turned by
 * that angle.
 */
package level.game.level_core.extensions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A circular border whose sweep gradient turns once every two seconds, drawn over the content
 * (used to mark the current user's avatar).
 */
fun Modifier.movingBorder(
    width: Dp = 2.dp,
    colors: List<Color> = listOf(Color(0xFFFFD54F), Color(0xFFFF6F00), Color(0xFFFFF8E1), Color(0xFFFFD54F))
): Modifier = composed {
    // Inside composed, this transition is remembered separately for each element the modifier is
    // applied to, so each ring animates on its own.
    val angle = rememberInfiniteTransition(label = "movingBorder").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing), RepeatMode.Restart),
        label = "movingBorderAngle"
    )
    drawWithContent {
        // The content is drawn first so the ring sits on top of it.
        drawContent()
        // Subtracting the stroke keeps the ring inside the bounds: a 100px box with a 6px stroke
        // gives radius 47, so the outer edge reaches 50.
        val stroke = width.toPx()
        // Rotation is about the centre, so the circle stays put and only its gradient appears to
        // travel.
        rotate(angle.value) {
            drawCircle(
                brush = Brush.sweepGradient(colors),
                radius = (size.minDimension - stroke) / 2,
                style = Stroke(stroke)
            )
        }
    }
}
