/*
 * Draws a small chart-like decoration into a DrawScope: dashed axes on the left and bottom edges,
 * an accent curve across the full width, a short dashed tail past the right edge, and dot markers
 * at both ends of the curve. The fromStart flag only decides whether the curve runs from the
 * top-left down to the bottom-right or the reverse. Because the class implements (DrawScope) ->
 * Unit, an instance can be passed wherever a draw lambda is expected. Each call reads the current
 * size, so the drawing follows the area it is given.
 */
package level.game.feature_body.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class DashedLineDrawer(
    private val fromStart: Boolean,
    private val lineColor: Color,
    private val accentColor: Color,
    private val dotColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val w = size.width
            val h = size.height

            // Dashed axes along the left and bottom edges
            val axisDash = PathEffect.dashPathEffect(floatArrayOf(6f, 4f), 0f)
            // Dash intervals are raw pixels, so the 6-on/4-off pattern stays the same size on
            // every screen while the 1dp stroke width scales with density.
            drawLine(
                color = lineColor,
                start = Offset(0f, 0f),
                end = Offset(0f, h),
                strokeWidth = 1.dp.toPx(),
                pathEffect = axisDash,
            )
            drawLine(
                color = lineColor,
                start = Offset(0f, h),
                end = Offset(w, h),
                strokeWidth = 1.dp.toPx(),
                pathEffect = axisDash,
            )

            // Compose y grows downward, so fromStart = true with h = 100 runs the curve from y = 0
            // at the top to y = 100 at the bottom.
            val startY = if (fromStart) 0f else h
            val endY = if (fromStart) h else 0f

            // Curve from the left edge to the right edge
            val curve = Path()
            curve.moveTo(0f, startY)
            // The first control point keeps startY and the second keeps endY, so the curve leaves
            // and arrives horizontally in an S shape; with w = 200 the controls sit at x = 50 and
            // x = 130.
            curve.cubicTo(w * 0.25f, startY, w * 0.65f, endY, w, endY)
            drawPath(
                path = curve,
                color = accentColor,
                style = Stroke(width = 2.5.dp.toPx(), cap = StrokeCap.Round),
            )

            // Short dashed continuation past the end of the curve
            val tailDash = PathEffect.dashPathEffect(floatArrayOf(8f, 6f), 0f)
            // The tail spans x = w to w + 20 pixels, so it is drawn outside the width of the draw
            // area.
            drawLine(
                color = accentColor.copy(alpha = 0.6f),
                start = Offset(w, endY),
                end = Offset(w + 20f, endY),
                strokeWidth = 1.5.dp.toPx(),
                pathEffect = tailDash,
            )

            // Markers at both ends of the curve
            drawCircle(color = accentColor, radius = 4.dp.toPx(), center = Offset(0f, startY))
            // The larger accent circle is drawn first so the 3dp dotColor circle on top leaves a
            // 3dp accent ring around it; swapping the order would hide the inner dot.
            drawCircle(color = accentColor, radius = 6.dp.toPx(), center = Offset(w, endY))
            drawCircle(color = dotColor, radius = 3.dp.toPx(), center = Offset(w, endY))
        }
    }
}
