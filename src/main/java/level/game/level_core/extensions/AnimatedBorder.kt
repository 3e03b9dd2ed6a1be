/*
 * Draws an animated gradient border. A sweep-gradient circle rotates behind the content and is
 * clipped to the shape. Padding followed by a filled background then covers everything except a
 * ring borderWidth wide.
 */
package level.game.level_core.extensions

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp

/**
 * A border of borderWidth in the given shape whose sweep gradient of colors turns once every
 * three seconds. The area inside the border is filled with backgroundColor.
 */
fun Modifier.animatedBorder(
    colors: List<Color>,
    backgroundColor: Color,
    shape: Shape,
    borderWidth: Dp,
): Modifier = composed {
    // One turn takes 3000 ms with linear easing and restarts at 0, so the rotation speed stays
    // constant; after 750 ms, for example, the angle is 90 degrees.
    val angle = rememberInfiniteTransition(label = "animatedBorder").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(3000, easing = LinearEasing), RepeatMode.Restart),
        label = "animatedBorderAngle"
    )
    // Order matters here. Clipping first keeps the gradient inside the shape, and padding before
    // the background leaves the outer borderWidth showing the gradient.
    this
        .clip(shape)
        .drawBehind {
            rotate(angle.value) {
                // The radius of maxDimension is larger than the distance from the centre to any
                // corner (at most about 0.71 of it), so the circle covers the whole box at every
                // angle.
                drawCircle(brush = Brush.sweepGradient(colors), radius = size.maxDimension)
            }
        }
        .padding(borderWidth)
        .background(backgroundColor, shape)
}
