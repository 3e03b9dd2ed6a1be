/*
 * Draws the yearly bar chart. BarChart lays out one Bar per entry of YearlyInfo.data, sizing each
 * by its share of the yearly total and highlighting the entry with the largest count. Bar only
 * paints a rounded outline and an inner fill in the highlight or inactive color, so all height and
 * selection logic stays in BarChart.
 */
package level.game.level_core.yearly_wrap.screens

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import level.game.level_core.components.VerticalSpacer2
import level.game.level_core.ui.InactiveBarColor
import level.game.level_core.yearly_wrap.dto.YearlyInfo

@Composable
fun Bar(
    modifier: Modifier,
    count: Int,
    selected: Boolean,
    label: String,
) {
    // Selected bars use the fixed highlight color and all others use InactiveBarColor. The value
    // is rebuilt whenever selected changes.
    val barColor = remember(selected) { derivedStateOf { if (selected) Color(0xFFF20C78) else InactiveBarColor } }
    val activityText =
        remember(count) { mutableStateOf(if (count <= 1) "activity" else "activities") }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The canvas covers the full width and only the bottom 78% of the bar's height. The stroke
        // is 4 px when selected and 2 px otherwise. The fill is inset by half the stroke: a 100 px
        // canvas with a 4 px stroke gives fillHeight 96 and top 100 - 2 - 96 = 2, so the fill
        // spans 2 to 98 along the stroke's centre line. coerceAtLeast keeps the fill height from
        // going negative.
        Canvas(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(1f)
                .fillMaxHeight(0.78f),
            onDraw = {
                val strokeWidth = if (selected) 4f else 2f
                val corner = 10.dp.toPx()
                drawRoundRect(
                    color = barColor.value,
                    style = Stroke(width = strokeWidth),
                    cornerRadius = CornerRadius(corner),
                )
                val inset = strokeWidth / 2f
                val fillHeight = (size.height - strokeWidth).coerceAtLeast(0f)
                drawRoundRect(
                    color = barColor.value,
                    size = Size(size.width - strokeWidth, fillHeight),
                    topLeft = Offset(x = inset, y = size.height - inset - fillHeight),
                    cornerRadius = CornerRadius(corner),
                )
            },
        )
    }
}

@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    barWidth: Float,
    info: YearlyInfo,
    chartHeight: Float,
) {
    // This is the sum of all counts, not the largest one. Each bar's height below is its share of
    // this total.
    val max = info.data.sumOf { it.count }
    // maxByOrNull keeps the first of tied entries, so the earliest month with the top count is
    // selected. On empty data it returns null, and then no bar is highlighted.
    val selected by remember(info) { derivedStateOf { info.data.maxByOrNull { it.count } } }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(chartHeight.dp)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                info.data.forEachIndexed { index, monthlyData ->
                    // Bar height scales with the month's share of the yearly total
                    val color = monthlyData.count.toFloat() / max
                    // A bar at the average share is 40 dp high. For example, with 12 months and a
                    // total of 120, a month of 30 gets 0.25 × 40 × 12 = 120 dp. The caller's
                    // modifier is applied to each bar, after the height and before the width.
                    // Selection compares month strings, so entries sharing a month all get
                    // highlighted.
                    Bar(
                        modifier = Modifier
                            .height((40 * color * info.data.size).dp)
                            .then(modifier)
                            .width(barWidth.dp),
                        count = monthlyData.count,
                        selected = selected?.month == info.data[index].month,
                        label = info.data[index].month,
                    )
                    // This spacer is emitted after every bar, including the last, as its own Row
                    // child. The 10 dp spacedBy gap therefore also applies on both sides of it.
                    VerticalSpacer2()
                }
            }
        }
    }

}
