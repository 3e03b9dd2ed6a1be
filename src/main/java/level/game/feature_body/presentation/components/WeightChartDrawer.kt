/*
 * Draws a weight-over-time line chart onto a Compose DrawScope: the axes, a dashed goal line with
 * its text label, the data points joined by lines, a date label under each point, and a rounded
 * tooltip beside the last point. The instance itself serves as the drawing lambda, so every input
 * comes through the constructor and invoke does all the work in one pass. Vertical positions map
 * weight to pixels through config.minWeight and config.weightRange, and horizontal positions
 * spread points evenly by list index. The same x and y formulas are written out again in three
 * separate blocks, so a change to one must be copied to the others or labels and tooltip will
 * drift off their points.
 */
package level.game.feature_body.presentation.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.material3.Typography
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import level.game.feature_body.data.WeightDataPoint
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Draw block of the weight line chart Canvas.
 * Draws: X/Y axes, goal weight line (dashed), data points with labels and colors,
 * line chart connecting points, special handling for single data point,
 * and a tooltip showing latest weight and date.
 */
class WeightChartDrawer(
    private val lineColor: Color,
    private val goalWeight: Double,
    private val config: level.game.feature_body.presentation.components.ChartConfig,
    typography: Typography,
    private val goalTextColor: Int,
    private val points: List<WeightDataPoint>,
    private val pointColor: Color,
    private val dateTextColor: Int
) : DrawScope.() -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.run {
            val leftPadding = 16.dp.toPx()
            val rightPadding = 100.dp.toPx()
            val topPadding = 60.dp.toPx()
            val bottomPadding = 50.dp.toPx()

            // The plot area is the canvas minus the paddings; at density 1 a 400px-wide canvas
            // gives 400 - 16 - 100 = 284px, and the wide right padding holds the goal label and
            // the tooltip.
            val width = size.width - leftPadding - rightPadding
            val height = size.height - topPadding - bottomPadding

            // The Y axis starts 20dp above the plot top, at 40dp, so it reaches a little past the
            // highest plottable weight.
            val labelPatadding = topPadding - 20.dp.toPx()
            drawLine(
                color = lineColor,
                start = Offset(leftPadding, labelPatadding),
                end = Offset(leftPadding, topPadding + height),
                strokeWidth = 1.dp.toPx()
            )
            // The X axis runs 80dp past the plot width into the right padding, further than the
            // 30dp overhang of the goal line.
            drawLine(
                color = lineColor,
                start = Offset(leftPadding, topPadding + height),
                end = Offset(leftPadding + width + 80.dp.toPx(), topPadding + height),
                strokeWidth = 1.dp.toPx()
            )

            val minWeight = config.minWeight
            val weightRange = config.weightRange

            val dashLength = 8.dp.toPx()
            val gapLength = 6.dp.toPx()
            val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)

            // Weight maps to y with minWeight on the bottom edge and minWeight + weightRange on
            // the top edge; with minWeight 60, weightRange 20, goal 70, height 200 and topPadding
            // 60 this gives 60 + 200 - 100 = 160. Weights outside that range land outside the plot
            // area. Because the math is in Double, a zero weightRange does not throw but yields an
            // infinite or NaN coordinate.
            val goalY = (topPadding + height - ((goalWeight - minWeight) / weightRange * height)).toFloat()
            drawLine(
                color = goalLineColor,
                start = Offset(leftPadding, goalY),
                end = Offset(leftPadding + width + 30.dp.toPx(), goalY),
                strokeWidth = 1.dp.toPx(),
                pathEffect = pathEffect
            )

            // This size is reused for the per-point date labels further down, so both text styles
            // change together.
            val textSize = labelLarge.fontSize.toPx()
            val paint = Paint().apply {
                color = goalTextColor
                this.textSize = textSize
                isAntiAlias = true
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            }

            // The label starts 6dp past the end of the dashed line, and its baseline sits 4dp
            // below the line so the text roughly straddles it.
            val labelX = leftPadding + width + 36.dp.toPx()
            val labelY = goalY + 4.dp.toPx()

            drawContext.canvas.nativeCanvas.drawText(
                "Goal Weight",
                labelX,
                labelY,
                paint
            )
            // This canvas handle is used by the date-label block; the tooltip block takes its own.
            val nativeCanvas = drawContext.canvas.nativeCanvas

            if (points.isNotEmpty()) {
                // Points are inset 20dp from each end of the plot width so the end circles are not
                // cut by the axis or the padding edge.
                val effectiveWidth = width - 40.dp.toPx()
                val startX = 20.dp.toPx()

                // With several points, x grows by index fraction: for 3 points, effectiveWidth
                // 200, leftPadding 16 and startX 20, the x values are 36, 136 and 236. A single
                // point is centred instead, since index / (size - 1) would be 0 / 0f and give NaN.
                val pointOffsets = points.mapIndexed { index, point ->
                    val x = if (points.size == 1) {
                        leftPadding + startX + effectiveWidth / 2
                    } else {
                        leftPadding + startX + (index / (points.size - 1).toFloat()) * effectiveWidth
                    }
                    val y = (topPadding + height - ((point.weight - minWeight) / weightRange * height)).toFloat()
                    Offset(x, y)
                }

                // Each segment joins a point to the next one; with a single point the range is
                // empty and no line is drawn.
                for (i in 0 until pointOffsets.size - 1) {
                    val start = pointOffsets[i]
                    val end = pointOffsets[i + 1]
                    drawLine(
                        color = defaultLineColor,
                        start = start,
                        end = end,
                        strokeWidth = 2.dp.toPx()
                    )
                }

                // Each point is an outer circle with an inner circle in pointColor on top, and the
                // last point is drawn larger (8dp and 4dp instead of 6dp and 3dp) to mark the
                // latest entry.
                pointOffsets.forEachIndexed { index, offset ->
                    val radius = if (index == pointOffsets.size - 1) 8.dp.toPx() else 6.dp.toPx()
                    drawCircle(
                        color = defaultLineColor,
                        radius = radius,
                        center = offset
                    )
                    val innerRadius = if (index == pointOffsets.size - 1) 4.dp.toPx() else 3.dp.toPx()
                    drawCircle(
                        color = pointColor,
                        radius = innerRadius,
                        center = offset
                    )
                }
            }

            if (points.isNotEmpty()) {
                val effectiveWidth = width - 40.dp.toPx()
                val startX = 20.dp.toPx()

                val textPaint = Paint().apply {
                    color = dateTextColor
                    this.textSize = textSize
                    isAntiAlias = true
                    textAlign = Paint.Align.CENTER
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }

                points.forEachIndexed { index, point ->
                    val x = if (points.size == 1) {
                        leftPadding + startX + effectiveWidth / 2
                    } else {
                        leftPadding + startX + (index / (points.size - 1).toFloat()) * effectiveWidth
                    }

                    val rawDate = point.createdAt
                    // parse reads a leading yyyy-MM-dd and ignores any trailing text. A string it
                    // cannot read throws and is caught, so the raw createdAt text is drawn
                    // unchanged.
                    val formattedDateLabel = try {
                        val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(rawDate)
                        if (parsedDate != null) {
                            val calendar = Calendar.getInstance()
                            calendar.time = parsedDate
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            val month = SimpleDateFormat("MMM", Locale.getDefault()).format(parsedDate)
                            // The 11 to 13 check must come first so 11, 12 and 13 get "th"; after
                            // it, 21 becomes "21st", 22 "22nd" and 23 "23rd".
                            val suffix = when {
                                day in 11..13 -> "th"
                                day % 10 == 1 -> "st"
                                day % 10 == 2 -> "nd"
                                day % 10 == 3 -> "rd"
                                else -> "th"
                            }
                            "$day$suffix\n$month"
                        } else rawDate
                    } catch (e: Exception) {
                        rawDate
                    }

                    // drawText does not break lines, so the label is split and each line is drawn
                    // one labelLarge font size lower; a raw fallback string has no newline and
                    // draws as one line.
                    val lines = formattedDateLabel.split("\n")
                    // The first line's baseline sits 20dp below the X axis, and Align.CENTER
                    // centres each line on its point's x.
                    val dateY = topPadding + height + 20.dp.toPx()

                    lines.forEachIndexed { lineIndex, line ->
                        nativeCanvas.drawText(
                            line,
                            x,
                            dateY + (lineIndex * labelLarge.fontSize.toPx()),
                            textPaint
                        )
                    }
                }
            }

            // For the last index the fraction is 1 in the multi-point case, so the tooltip anchor
            // is at leftPadding + startX + effectiveWidth, matching the last drawn point.
            if (points.isNotEmpty()) {
                val effectiveWidth = width - 40.dp.toPx()
                val startX = 20.dp.toPx()
                val lastPoint = points.last()
                val index = points.size - 1
                val x = if (points.size == 1) {
                    leftPadding + startX + effectiveWidth / 2
                } else {
                    leftPadding + startX + (index / (points.size - 1).toFloat()) * effectiveWidth
                }
                val y = (topPadding + height - ((lastPoint.weight - minWeight) / weightRange * height)).toFloat()

                val weight = lastPoint.weight
                val rawDate = lastPoint.createdAt
                // Parsing and suffixes work as in the date labels, but the result is one line that
                // also carries the year.
                val formattedDate = try {
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(rawDate)
                    if (parsedDate != null) {
                        val calendar = Calendar.getInstance()
                        calendar.time = parsedDate
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val month = SimpleDateFormat("MMM", Locale.getDefault()).format(parsedDate)
                        val year = calendar.get(Calendar.YEAR)
                        val suffix = when {
                            day in 11..13 -> "th"
                            day % 10 == 1 -> "st"
                            day % 10 == 2 -> "nd"
                            day % 10 == 3 -> "rd"
                            else -> "th"
                        }
                        "$day$suffix $month $year"
                    } else rawDate
                } catch (e: Exception) {
                    rawDate
                }

                // The tooltip is a fixed 80 by 40dp box with its top-left 10dp right of and 5dp
                // above the last point's centre. Its size does not depend on text length, and
                // nothing keeps it within the canvas.
                val tooltipWidth = 80.dp.toPx()
                val tooltipHeight = 40.dp.toPx()
                val cornerRadius = 8.dp.toPx()
                val tooltipX = x + 10.dp.toPx()
                val tooltipY = y - 5.dp.toPx()

                // Draw tooltip rectangle
                drawRoundRect(
                    color = darkColor,
                    topLeft = Offset(tooltipX, tooltipY),
                    size = androidx.compose.ui.geometry.Size(tooltipWidth, tooltipHeight),
                    cornerRadius = androidx.compose.ui.geometry.CornerRadius(cornerRadius, cornerRadius)
                )

                val nativeCanvas = drawContext.canvas.nativeCanvas

                // The weight is printed from Double.toString, so 72.5 shows as "72.5 kg" and 72.0
                // as "72.0 kg", in bold at bodySmall size with its baseline 16dp below the box
                // top.
                val weightPaint = Paint().apply {
                    color = axisColor.toArgb()
                    this.textSize = bodySmall.fontSize.toPx()
                    isAntiAlias = true
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
                nativeCanvas.drawText(
                    "$weight kg",
                    tooltipX + 8.dp.toPx(),
                    tooltipY + 16.dp.toPx(),
                    weightPaint
                )

                val dateColor = labelColor.toArgb()
                val datePaint = Paint().apply {
                    color = dateColor
                    this.textSize = labelLarge.fontSize.toPx()
                    isAntiAlias = true
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
                // The date baseline is 32dp below the box top, under the weight line and inside
                // the 40dp box height.
                nativeCanvas.drawText(
                    formattedDate,
                    tooltipX + 8.dp.toPx(),
                    tooltipY + 32.dp.toPx(),
                    datePaint
                )
            }
        }
    }
}
