/*
 * Draws one straight dashed line from the start point to the end point as a reusable draw lambda,
 * choosing the highlight or default path color from the flag.
 */
package level.game.feature_journey.presentation

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import level.game.level_core.ui.pathDefaultColor
import level.game.level_core.ui.pathHighlightColor

class DashedPathDrawer(private val highlighted:Boolean, private val dashOn:Float, private val dashOff:Float, private val startX: Float, private val startY:Float, private val endX:Float, private val endY:Float) :
    (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val path = Path().apply {
            moveTo(startX, startY)
            lineTo(endX, endY)
        }
        // The stroke is 5 px wide with butt caps, so each dash ends exactly at its interval
        // length; with phase 0, a 40 px line with intervals 10 and 5 draws dashes at 0–10, 15–25
        // and 30–40.
        drawScope.drawPath(
            path = path,
            color = if (highlighted) pathHighlightColor else pathDefaultColor,
            style = Stroke(
                width = 5f,
                cap = StrokeCap.Butt,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(dashOn, dashOff),
                    phase = 0f
                )
            )

        )
    }
}
