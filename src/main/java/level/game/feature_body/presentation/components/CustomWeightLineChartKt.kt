/*
 * Draws a weight-over-time chart. Points are sorted by createdAt, and a value range is derived
 * that covers every weight plus the goal weight. That range, the goal and theme colors go to a
 * WeightChartDrawer, which serves as the Canvas draw block. The background is always painted, but
 * the Canvas appears only when data exists. Each remembered value is rebuilt only when one of its
 * keys changes.
 */
package level.game.feature_body.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity

import level.game.feature_body.data.WeightDataPoint
import level.game.level_core.ui.LevelTheme

val defaultLineColor = Color(4283545523L)
private val unusedColor1 = Color(4282201684L)
val accentColor = Color(4285228416L)
val darkColor = Color(4280951872L)
val axisColor = Color(4283545523L)
val labelColor = Color(4288386472L)
private val unusedColor2 = Color(4288386472L)
private val unusedColor3 = Color(4288386472L)
val defaultFlags = 0

@Composable
fun CustomWeightLineChart(
    weightData: List<WeightDataPoint>,
    goalWeight: Double,
    typography: Typography,
    modifier: Modifier
) {
    LocalDensity.current
    val current = LevelTheme.colors
    val currentChartColors = current.chartLineColor
    val currentChartLabels = current.chartLabelColor
    val currentChartAxis = current.chartAxisColor
    val currentChartBackground = current.background


    val finalLineColor = currentChartColors
    // Label and axis colors go to the drawer as ARGB ints, while line and background colors stay
    // as Color values.
    val finalLabelColor = currentChartLabels.toArgb()
    val finalAxisColor = currentChartAxis.toArgb()
    val finalBackgroundColor = currentChartBackground

    val sortedData = remember(
        weightData
    ) {
        weightData.sortedBy { weightDataPoint -> weightDataPoint.createdAt }
    }
    val chartConfig = remember(
        sortedData,
        goalWeight
    ) {
        if (sortedData.isEmpty()) {
            // Used when there are no points, e.g. goal 70 gives 60, 80 and span 20; nothing is
            // drawn in this case.
            ChartConfig(goalWeight - 10.0, goalWeight + 10.0, 20.0)
        } else {
            // The goal is appended so the derived range always contains it.
            val plus = sortedData.map { it.weight } + goalWeight
            val min = plus.minOrNull() ?: goalWeight
            val max = plus.maxOrNull() ?: goalWeight
            // Pads the value range by 20% and keeps the lower bound non-negative
            val padding = (max - min) * 0.2
            // Example: weights 70 and 80 with goal 65 give min 65, max 80, padding 3, start 62,
            // end 83 and span 21.
            var start = min - padding
            if (start < 0.0) {
                start = 0.0
            }
            val end = max + padding
            var span = end - start
            // If every value is equal, padding is 0 and start equals end, so span is raised to 1
            // and never reaches zero; here span then differs from end minus start.
            if (span < 1.0) {
                span = 1.0
            }
            ChartConfig(start, end, span)
        }
    }

    Box(modifier = modifier.background(finalBackgroundColor, RectangleShape)) {
        if (sortedData.isNotEmpty()) {
            val chartDrawer = remember(
                sortedData,
                finalLineColor,
                goalWeight,
                chartConfig,
                typography,
                finalLabelColor,
                finalBackgroundColor,
                finalAxisColor
            ) {
                // Passed as onDraw, so WeightChartDrawer must be callable as a DrawScope extension
                // function.
                WeightChartDrawer(
                    finalLineColor, goalWeight, chartConfig, typography,
                    finalLabelColor, sortedData, finalBackgroundColor, finalAxisColor
                )
            }
            Canvas(modifier = Modifier.fillMaxSize(), onDraw = chartDrawer)
        }
    }
}
