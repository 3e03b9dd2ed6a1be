/*
 * Renders a weight-goal card: a straight line from the current weight to the target weight, with
 * weight labels on the left, the goal month and year in the top corner, and month labels below.
 * The goal date, month labels and weight labels are each cached with remember and recomputed only
 * when their keyed inputs change. isLoss decides whether the line falls or rises. The y-axis
 * column and the canvas share the same top and bottom padding, so the outer labels sit level with
 * the line's ends.
 */
package level.game.feature_body.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import level.game.feature_body.data.WeightType
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.captionStyle
import level.game.level_resources.theme.titleStyle

@Composable
fun WeightProgressChart(
    currentWeight: Double,
    targetWeight: Double,
    targetDateWeeks: Int,
    weightType: WeightType,
    currentWeek: Int,
    typography: Typography,
    modifier: Modifier = Modifier
) {
    val colors = LevelTheme.colors
    val brandColor = LevelBrand.primary
    val primaryColor = colors.primary
    val errorColor = colors.red
    val outlineColor = colors.outline

    // Date at which the target weight is reached
    val targetCalendar = remember(targetDateWeeks) {
        // Now plus targetDateWeeks weeks. Because only targetDateWeeks keys the remember, this
        // date stays fixed across recompositions until that count changes.
        Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, targetDateWeeks) }
    }

    // Generate months for X-axis
    val months = remember(targetDateWeeks) {
        val months = mutableListOf<String>()
        val today = Calendar.getInstance()
        // Reaches the same goal date as targetCalendar by adding days instead of weeks. A count of
        // zero leaves a single label for the current month.
        val target = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, targetDateWeeks * 7) }
        val sdf = SimpleDateFormat("MMM", Locale.getDefault())
        val temp = today.clone() as Calendar
        // Steps one month at a time from today while still before the goal or in the goal's month.
        // Example: from 15 January with a goal ten weeks out, about 26 March, it adds labels for
        // January, February and March. It then stops at 15 April, which is past the goal and not
        // March.
        while (temp.before(target) || temp.get(Calendar.MONTH) == target.get(Calendar.MONTH)) {
            val month = sdf.format(temp.time)
            // Months come one at a time, so only a repeat of the label just added is skipped and
            // the same month in a later year is kept.
            if (months.lastOrNull() != month) months.add(month)
            temp.add(Calendar.MONTH, 1)
            // The size is checked after each add, so the list can reach 13 labels before the loop
            // stops.
            if (months.size > 12) break // Never more than a year of labels
        }
        // When the cap stops the loop early, the last label still shows the target month.
        if (months.isNotEmpty()) months[months.lastIndex] = sdf.format(target.time)
        months.toList()
    }

    // Y-Axis labels based on actual bounds
    val yAxisLabels = remember(currentWeight, targetWeight) {
        val min = min(currentWeight, targetWeight)
        val max = max(currentWeight, targetWeight)
        val mid = (min + max) / 2
        // Ordered top to bottom as largest, midpoint and smallest to match the column below.
        // Example: 81 and 70 give 81, 75.5 shown as 76, and 70. With equal weights, all three
        // labels are the same.
        listOf(max.formatWeight(), mid.formatWeight(), min.formatWeight())
    }

    // The unit suffix is the WeightType constant's name in lower case, appended to every y-axis
    // label.
    val unit = weightType.name.lowercase()
    // Equal weights count as a gain, so the line then runs from bottom-left to top-right.
    val isLoss = currentWeight > targetWeight

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(220.dp)) {
            Row(modifier = Modifier.fillMaxSize()) {
                // Y-Axis
                Column(
                    modifier = Modifier
                        .width(48.dp)
                        .fillMaxSize()
                        .padding(top = 50.dp, end = 4.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.End
                ) {
                    // SpaceBetween with the canvas's own 50 dp top and 24 dp bottom padding puts
                    // the first label level with the canvas top and the last with its bottom.
                    yAxisLabels.forEach {
                        Text(
                            "$it $unit",
                            color = primaryColor,
                            style = captionStyle.copy(fontSize = 10.sp)
                        )
                    }
                }

                Box(modifier = Modifier.weight(1f).fillMaxSize()) {
                    // Target Date Header
                    Column(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 8.dp, end = 8.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            "Achieve Target Weight By",
                            color = colors.primary,
                            style = captionStyle.copy(fontSize = 10.sp)
                        )
                        Spacer(modifier = Modifier.height(4.dp))

                        // Formats the cached goal date with the device locale on each
                        // recomposition.
                        val dateStr = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(targetCalendar.time)
                        Text(
                            dateStr,
                            color = colors.text,
                            style = titleStyle.copy(fontSize = 14.sp, fontWeight = FontWeight.Black)
                        )
                    }

                    Canvas(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 50.dp, end = 8.dp, bottom = 24.dp)
                    ) {
                        val width = size.width
                        val height = size.height

                        // Current weight on the left, target weight on the right
                        val startY = if (isLoss) 0f else height
                        // The top of the canvas stands for the larger weight. For a loss, the
                        // current weight starts at the top and the line falls to the target at the
                        // bottom; for a gain, it rises.
                        val endY = if (isLoss) height else 0f

                        drawLine(
                            brush = Brush.horizontalGradient(colors = listOf(errorColor, brandColor)),
                            start = Offset(0f, startY),
                            end = Offset(width, endY),
                            strokeWidth = 3.dp.toPx()
                        )
                        // The error-colour dot marks the current weight at the left edge and the
                        // brand-colour dot marks the target at the right, matching the gradient's
                        // two ends.
                        drawCircle(color = errorColor, radius = 6.dp.toPx(), center = Offset(0f, startY))
                        drawCircle(color = brandColor, radius = 6.dp.toPx(), center = Offset(width, endY))

                        // X-axis
                        drawLine(
                            color = outlineColor,
                            start = Offset(0f, height),
                            end = Offset(width, height),
                            strokeWidth = 1.dp.toPx()
                        )
                    }

                    // X-Axis month labels
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                            .padding(end = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // SpaceBetween spreads the labels evenly from edge to edge regardless of
                        // how far apart the dates are, and a lone label sits at the start.
                        months.forEach { month ->
                            Text(
                                month,
                                color = primaryColor,
                                textAlign = TextAlign.Center,
                                style = captionStyle.copy(fontSize = 10.sp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Always yields no decimal places. Whole values print as their Long, and others are rounded by
 * %.0f in the default locale, so 72.0 gives 72 and 72.6 gives 73.
 */
fun Double.formatWeight(): String {
    val whole = this.toLong()
    return if (this == whole.toDouble()) {
        whole.toString()
    } else {
        String.format(Locale.getDefault(), "%.0f", this)
    }
}
