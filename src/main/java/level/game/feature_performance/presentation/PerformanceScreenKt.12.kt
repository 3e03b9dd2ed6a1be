/*
 * Draws a card comparing this week's and last week's XP totals as two animated vertical bars, with
 * a sentence about the percentage change. The caller supplies both totals and percentChange, and
 * nothing here derives one from the other, so keeping them consistent is the caller's job. Bar
 * heights are computed from the two totals on each composition, then eased toward those targets by
 * animateDpAsState, which animates again whenever the totals change. The bars sit over a grid in a
 * bottom-aligned Box, with a divider and a caption row below them in the same left-to-right order.
 */
package level.game.feature_performance.presentation

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.absoluteValue
import kotlin.math.max
import level.game.level_core.components.BottomGap
import level.game.level_core.components.ChartGap
import level.game.level_core.components.GuideLine
import level.game.level_core.components.HeaderGap
import level.game.level_core.components.SectionGap
import level.game.level_core.ui.BarGradientEnd
import level.game.level_core.ui.BarGradientStart
import level.game.level_core.ui.BarLabelColor
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.DividerColor
import level.game.level_core.ui.GridLineColor
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelSmall

/**
 * thisWeek and lastWeek appear verbatim as the XP labels and set the bar heights, while
 * percentChange only picks and fills the summary sentence.
 */
@Composable
fun WeeklyComparisonChart(
    thisWeek: Int,
    lastWeek: Int,
    percentChange: Float
) {
    // Calculate the heights for the bars
    val averageHeight = 140
    // The larger total always gets the full 140 height, and the other is scaled by its ratio to
    // it: thisWeek 50 with lastWeek 100 gives 50 / 100 * 140 = 70. The max(1f, ...) divisor keeps
    // a zero total from dividing by zero, so 0 against 0 gives 0.
    val percentageThisWeek = if (thisWeek > lastWeek) averageHeight.toFloat() else thisWeek / max(1f, lastWeek.toFloat()) * averageHeight
    // This mirrors the line above, but with >= so that equal totals give both bars 140 (80 and 80
    // gives 80 / 80 * 140 on each side). When thisWeek is larger, for example 120 against 30, last
    // week's bar is 140 * (30 / 120) = 35.
    val percentageLastWeek = if (thisWeek >= lastWeek) averageHeight * (lastWeek / max(1f, thisWeek.toFloat())) else averageHeight.toFloat()

    // Animate the heights
    val animatedHeightThisWeek = animateDpAsState(max(70f, percentageThisWeek).dp, tween(1000, 1000, LinearOutSlowInEasing), "").value
    // Both targets are floored at 70 before animating, so the 35 from the example above is drawn
    // at 70. Each tween waits 1000 ms and then runs for 1000 ms with LinearOutSlowInEasing.
    val animatedHeightLastWeek = animateDpAsState(max(70f, percentageLastWeek).dp, tween(1000, 1000, LinearOutSlowInEasing), "").value

    // Padding comes before background, so the 20dp acts as an outer margin and the rounded card is
    // drawn inside it.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(
                color = CardBackground,
                shape = RoundedCornerShape(20.dp)
            )
    ) {

        Text(
            "Weekly Comparison",
            modifier = Modifier.padding(start = 30.dp, top = 30.dp),
            color = Color.White,
            style = bodyMedium.copy(fontSize = 18.sp)
        )

        HeaderGap()

        // Any percentChange above 0 picks the "surpassed" sentence, and zero or negative values
        // pick the "dropped" one. The number shown is the absolute value truncated toward zero, so
        // -5.9 reads as 5% and 12.7 as 12%.
        Text(
            text = if (percentChange > 0) "This week, you surpassed the average number of activities from last week by ${percentChange.absoluteValue.toInt()}%. To boost your consistency, commit to streaks after an activity."
            else "This week, your average number of activities dropped ${percentChange.absoluteValue.toInt()}% from last week. To boost your consistency, commit to streaks after an activity.",
            color = Color.White,
            lineHeight = 20.sp,
            style = bodySmall,
            modifier = Modifier.padding(horizontal = 30.dp)
        )

        SectionGap()

        // Box draws its children in order, so the grid column lies behind the bar row.
        // BottomCenter pins both to the bottom edge.
        Box(contentAlignment = Alignment.BottomCenter) {

            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.spacedBy(space = 30.dp)
            ) {
                // Background grid lines behind the bars; the last one is transparent
                repeat(6) { index ->
                    GuideLine(
                        thickness = 1.5.dp,
                        color = if (index < 5) GridLineColor.copy(alpha = 0.3f) else Color.Transparent
                    )
                }
            }

            // Alignment.Bottom keeps bars of different heights on one baseline, and SpaceEvenly
            // spreads the two 60dp bars, with this week on the left.
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The clip and the background share a shape rounded only at the top, which leaves
                // the bottom corners square against the divider. The height reads the animated Dp
                // back through value.dp, which gives the same size.
                Box(
                    modifier = Modifier
                        .height(animatedHeightThisWeek.value.dp)
                        .width(60.dp)
                        .clip(RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    BarGradientStart,
                                    BarGradientEnd
                                )
                            ),
                            shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The total and "XP" sit on two centred lines, 10dp below the bar's top edge.
                    Text(
                        text = "$thisWeek\nXP",
                        style = bodySmall,
                        color = BarLabelColor,
                        modifier = Modifier.padding(top = 10.dp),
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                }

                Box(
                    modifier = Modifier
                        .height(animatedHeightLastWeek.value.dp)
                        .width(60.dp)
                        .clip(RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp))
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    BarGradientStart,
                                    BarGradientEnd
                                )
                            ),
                            shape = RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Text(
                        text = "$lastWeek\nXP",
                        style = bodySmall,
                        color = BarLabelColor,
                        modifier = Modifier.padding(top = 10.dp),
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                }
            }
        }

        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            color = DividerColor.copy(alpha = 0.2f)
        )

        ChartGap()

        // This row uses the same SpaceEvenly arrangement and order as the bar row, so each caption
        // lands roughly under its bar. The captions are not sized to the 60dp bars, so the
        // alignment is approximate.
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Text(
                "This Week",
                color = Color.White.copy(alpha = 0.5f),
                style = labelSmall
            )
            Text(
                "Last Week",
                color = Color.White.copy(alpha = 0.5f),
                style = labelSmall
            )
        }

        BottomGap()
    }
}
