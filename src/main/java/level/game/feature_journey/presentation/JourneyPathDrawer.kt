/*
 * Builds a draw lambda that strokes a dashed 5px path: a quarter arc chosen by fromLeft and
 * toRight, then a line to the end point. Because forceMoveTo is false, a straight segment joins
 * the start to each arc.
 */
package level.game.feature_journey.presentation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

fun JourneyPathDrawer(
    color: Color,
    dashOn: Float,
    dashOff: Float,
    startX: Float,
    startY: Float,
    fromLeft: Boolean,
    toRight: Boolean,
    endX: Float,
    endY: Float
): DrawScope.() -> Unit = {
    val path = androidx.compose.ui.graphics.Path().apply {
        moveTo(startX, startY)
        when {
            fromLeft && toRight -> {
                // Example: start (300,0) and end (100,200) give a rect spanning x 100 to 400. A
                // line runs to the arc's top centre (250,0), the arc turns counterclockwise to
                // (100,100), then lineTo drops to (100,200).
                arcTo(Rect(endX, startY, startX + 100f, endY), -90f, -90f, false)
            }

            fromLeft && !toRight -> {
                arcTo(Rect(startX - 100f, startY, endX, endY), 270f, 90f, false)
            }

            !fromLeft && toRight -> {
                arcTo(Rect(startX, startY, endX, endY), -180f, -90f, false)
            }

            else -> {
                arcTo(Rect(endX, startY, startX, endY), 0f, 90f, false)
            }
        }
        lineTo(endX, endY)
    }
    drawPath(
        path = path,
        color = color,
        style = Stroke(
            width = 5f,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(dashOn, dashOff),
                phase = 0f
            )
        )
    )
}
