/*
 * Draws one half of a circle whose left edge touches x = 0 and which is centered vertically, and
 * can be passed wherever a DrawScope lambda is expected. isFilled picks the right half; otherwise
 * the left half is drawn.
 */
package level.game.level_core.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

class CircleCanvasDrawer(
    private val isFilled: Boolean,
    private val radius: Float,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val circleColor = color
        canvas.apply {
            // With radius 20, filled clips to x 20..width and unfilled to 0..20, and the circle's
            // center sits at x = 20, so each clip keeps one side of it.
            val clipLeft = if (isFilled) radius else 0f
            val clipRight = if (isFilled) size.width else radius
            val height = size.height
            // Only the clipped horizontal band of the circle is drawn.
            clipRect(left = clipLeft, top = 0f, right = clipRight, bottom = height) {
                drawCircle(
                    color = circleColor,
                    radius = radius,
                    center = center.copy(x = radius)
                )
            }
        }
    }
}
