/*
 * Draws a weekly bar chart of calories burnt, with per-day healthy-meal markers, in Jetpack
 * Compose. The largest burnt value and a default set a vertical scale, maxCalories, and tick
 * values are derived from it. A Canvas draws grid lines and bars, a right-hand column prints the
 * tick labels, an overlay row places a marker above each bar, and a bottom row prints the day
 * names. The canvas, marker row and axis row each carry 60dp end padding and give every day an
 * equal share of the width, so bars, markers and names line up. Every vertical position is the
 * value divided by maxCalories, times the chart height.
 */
package level.game.feature_body.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.R
import level.game.feature_body.data.WorkoutDay
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SuccessColor
import level.game.level_resources.theme.LabelLarge
import level.game.level_resources.theme.LabelSmall

/**
 * File-private palette; Goldenrod and DarkGoldenrod are the top and bottom stops of the gradient
 * on bars for days other than today.
 */
private val DarkGoldenrod = Color(0xFFB8860B)
private val Goldenrod = Color(0xFFDAA520)
private val DeepNavy = Color(0xFF2D2445)
private val OffWhite = Color(0xFFFDFCFC)
private val Teal = Color(0xFF51B7B3)
private val MediumGray = Color(0xFF6B6B6B)
private val CharcoalGray = Color(0xFF5A5A5A)

@Composable
fun CustomCaloriesBarChart(
    weekData: List<WorkoutDay>,
    typography: Typography,
    modifier: Modifier = Modifier,
    defaultMaxCalories: Int = 300,
    barWidth: Float = 28f,
    barCornerRadius: Float = 6f,
    chartHeight: Float = 180f,
) {
    // Read during composition so the draw lambda can turn dp sizes into pixels; it is also a
    // remember key, so a density change rebuilds that lambda.
    val density = LocalDensity.current

    // Theme colors
    val colors = LevelTheme.colors
    val gridColor = colors.divider
    val textPrimary = colors.textPrimary
    val textSecondary = colors.textSecondary

    // Highest burnt value in the data, or the default when there is no data
    val maxBurnt = remember(weekData) {
        // maxOfOrNull returns null for an empty list, so with no days the scale starts from
        // defaultMaxCalories.
        weekData.maxOfOrNull { it.burnt } ?: defaultMaxCalories
    }

    // Calculate dynamic MAX based on data and default value
    val maxCalories = remember(maxBurnt) {
        // Example with the default 300: a peak of 450 gives effectiveMax 450, integer rounding
        // gives 500, and maxCalories becomes 600; a peak of 250 gives 300, then 400.
        val effectiveMax = maxOf(maxBurnt, defaultMaxCalories)
        // Round up to nearest 100 and add some padding
        val roundedMax = ((effectiveMax + 99) / 100) * 100
        maxOf(roundedMax + 100, 400) // At least 400 total
    }

    // Generate nice tick values based on maxCalories
    val tickValues = remember(maxCalories) {
        // Because maxCalories is a multiple of 100 and at least 400, the first branch matches only
        // exactly 400. Above 600 the list steps by 100 up to maxCalories.
        when {
            maxCalories <= 400 -> listOf(100, 200, 300, 400)
            maxCalories <= 500 -> listOf(100, 200, 300, 400, 500)
            maxCalories <= 600 -> listOf(100, 200, 300, 400, 500, 600)
            else -> (100..maxCalories step 100).toList()
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // CHART AREA
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(chartHeight.dp)
        ) {
            // Grid & Bars Layer
            val barsDrawer = remember<DrawScope.() -> Unit>(
                density,
                tickValues,
                maxCalories,
                gridColor,
                textPrimary,
                weekData
            ) {
                {
                    // Runs in the Canvas DrawScope, so size is the canvas size after its end
                    // padding; remember keeps this lambda and rebuilds it only when a listed key
                    // changes.
                    val chartHeightPx = size.height
                    val barWidthPx = with(density) { barWidth.dp.toPx() }
                    val cornerRadiusPx = with(density) { barCornerRadius.dp.toPx() }

                    // Grid lines
                    tickValues.forEach { tick ->
                        val y = chartHeightPx - tick.toFloat() / maxCalories * chartHeightPx

                        // A tick's y is measured down from the top: with maxCalories 400 and a
                        // 180px canvas, tick 200 lands at 180 - 0.5 * 180 = 90px, and the top
                        // tick, equal to maxCalories, lands at 0.
                        drawLine(
                            color = gridColor,
                            start = Offset(0f, y),
                            end = Offset(size.width, y),
                            strokeWidth = 1.0f
                        )
                    }

                    // Value bars, one equal slot per day
                    if (weekData.isNotEmpty()) {
                        // The isNotEmpty check prevents a division by zero here.
                        val slotWidth = size.width / weekData.size

                        weekData.forEachIndexed { index, day ->
                            if (day.burnt > 0) {
                                // Example: 200 kcal on a 400 scale with a 180px canvas gives a
                                // 90px bar.
                                val barHeight = day.burnt.toFloat() / maxCalories * chartHeightPx
                                // Centres the bar in its slot: a 700px canvas with 7 days gives
                                // 100px slots, and a 28px bar starts at index * 100 + 36.
                                val x = index * slotWidth + (slotWidth - barWidthPx) / 2f
                                // Today's bar is solid textPrimary so it stands apart from the
                                // gold gradient on the other days.
                                val barBrush: Brush = if (day.today) {
                                    SolidColor(textPrimary)
                                } else {
                                    Brush.verticalGradient(listOf(Goldenrod, DarkGoldenrod))
                                }

                                // The top edge is the canvas height minus the bar height, so bars
                                // grow upward from the bottom edge.
                                drawRoundRect(
                                    brush = barBrush,
                                    topLeft = Offset(x, chartHeightPx - barHeight),
                                    size = Size(barWidthPx, barHeight),
                                    cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
                                )
                            }
                        }
                    }
                }
            }

            // The 60dp end padding keeps the bars clear of the label column overlaid at the right.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 60.dp),
                onDraw = barsDrawer
            )

            // Labels Layer (overlay on the right)
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp)
                    .height(chartHeight.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // Labels run top-down from the largest tick, spaced evenly by SpaceBetween over
                // the chart height rather than placed at the y values computed in the canvas.
                tickValues.sortedDescending().forEach { tick ->
                    Text(
                        text = "$tick kcal",
                        style = LabelSmall,
                        color = textSecondary,
                        fontSize = 10.sp
                    )
                }
                // This spacer is the last SpaceBetween child, so the lowest label sits above the
                // bottom edge instead of on it.
                Spacer(Modifier.height(16.dp))
            }

            // INDICATOR LAYER (meal markers over the bars)
            // Each cell uses weight(1f) like the X-Axis so the markers line up with the days
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 60.dp)
                    .align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Every day gets a cell, even with nothing burnt, so the remaining cells stay in
                // line with the bars and day names.
                weekData.forEach { day ->
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        if (day.burnt > 0) {
                            // Place the marker just above the top of the bar, kept inside the chart
                            val indicatorSpace = 28f
                            // Same scale as the bars, in dp: 200 kcal on a 400 scale with
                            // chartHeight 180 gives 180 - 90 - 28 = 62dp; a bar at full scale
                            // gives -28, which is clamped to 0.
                            val yDp = (chartHeight - day.burnt.toFloat() / maxCalories * chartHeight - indicatorSpace).dp
                                .coerceIn(0.dp, (chartHeight - indicatorSpace).dp)

                            // A day with a healthy meal shows a check icon in SuccessColor; any
                            // other day with calories shows a small black icon inside a white
                            // circle.
                            if (day.hadHealthyMeal) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_check),
                                    contentDescription = "Healthy meal completed",
                                    tint = SuccessColor,
                                    modifier = Modifier
                                        .size(20.dp)
                                        .offset(y = yDp)
                                )
                            } else {
                                // The offset comes before clip and background, so the circle and
                                // its icon move together.
                                Box(
                                    modifier = Modifier
                                        .size(20.dp)
                                        .offset(x = 3.5.dp, y = yDp) // Center alignment roughly
                                        .clip(CircleShape)
                                        .background(Color.White),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_bifurcation),
                                        contentDescription = "Missed healthy meal",
                                        tint = Color.Black,
                                        modifier = Modifier.size(10.dp)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Gap between the chart area and the day-name row.
        Spacer(Modifier.height(8.dp))

        // X-AXIS
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 60.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            weekData.forEach { day ->
                val isHighlighted = day.active || day.today
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Extra top gap that pushes the day names below the 8dp spacer.
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = day.day,
                        style = LabelLarge.copy(
                            fontWeight = if (day.today) FontWeight.Bold else FontWeight.Normal
                        ),
                        fontSize = 12.sp,
                        color = if (isHighlighted) textPrimary else textSecondary
                    )
                }
            }
        }
    }
}
