/*
 * Draws a weekly calorie chart onto a Compose canvas: dashed grid lines at each grid value, a
 * solid bottom axis, then one rounded bar for each day with calories burnt. As a function of
 * DrawScope, an instance can be passed straight to a draw block, and every height scales against
 * maxValue with zero at the canvas bottom.
 */
package level.game.feature_body.presentation.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.feature_body.data.WorkoutDay

class WeeklyCalorieBarsDrawer(
    val density: Density,
    val gridValues: List<Int>,
    val axisColor: Color,
    val days: List<WorkoutDay>,
    val barWidth: Dp,
    val cornerRadius: Dp,
    val maxValue: Int,
    val gridColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val canvasWidth = size.width
            val canvasHeight = size.height

            val barWidthPx = with(density) { barWidth.toPx() }
            val cornerRadiusPx = with(density) { cornerRadius.toPx() }

            // Calculate spacing based on 7 days
            val totalBarWidth = barWidthPx * 7
            val availableSpace = canvasWidth - totalBarWidth
            // Seven bars leave eight equal gaps, one before each bar and one after the last.
            // Example: a 360 px canvas with 24 px bars leaves 192 px, so each gap is 24 px and the
            // bars start at 24, 72, and so on up to 312.
            val spacing = availableSpace / 8 // Spaces between and around bars

            val dashEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f), 0f)
            gridValues.forEach { value ->
                val yPos = canvasHeight - (value.toFloat() / maxValue * canvasHeight)
                drawLine(
                    color = gridColor,
                    start = Offset(0f, yPos),
                    end = Offset(canvasWidth, yPos),
                    strokeWidth = 1.dp.toPx(),
                    pathEffect = dashEffect
                )
            }

            // Draw bottom axis line
            drawLine(
                color = axisColor,
                start = Offset(0f, canvasHeight),
                end = Offset(canvasWidth, canvasHeight),
                strokeWidth = 2.dp.toPx()
            )

            days.forEachIndexed { index, day ->
                val burnt = day.burnt
                // A day with nothing burnt draws no bar, but its index still counts, so later bars
                // keep their slots.
                if (burnt > 0) {
                    // Clamped so a day over maxValue fills the full height instead of running past
                    // the top. Example: 250 of 500 on a 200 px canvas gives a 100 px bar whose top
                    // is at y = 100.
                    val heightPx = (burnt.toFloat() / maxValue * canvasHeight).let {
                        if (it > canvasHeight) canvasHeight else it
                    }
                    val xPos = spacing + (index * (barWidthPx + spacing))
                    val yPos = canvasHeight - heightPx

                    drawRoundRect(
                        color = if (day.today) todayBarColor else barColor,
                        topLeft = Offset(xPos, yPos),
                        size = Size(barWidthPx, heightPx),
                        cornerRadius = CornerRadius(cornerRadiusPx)
                    )
                }
            }
        }
    }
}
