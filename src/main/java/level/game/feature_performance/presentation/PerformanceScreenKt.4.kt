/*
 * Renders a weekly summary card from the insightsData inside a PerformanceState, driven by two
 * inputs: the per-day counts in weeklyDone and avgActivitiesPerUser. The counts decide everything
 * shown: a perfect week gets gradient title and congratulation text, a partial week gets a day
 * count, and a week with no positive count gets an illustration instead of the chart. The chart
 * stacks guide lines, one bar per entry and an average marker line in a single Box, all scaled
 * against the same divisor, followed by weekday labels and a legend.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.CardBottomSpacer
import level.game.level_core.components.ChartTopSpacer
import level.game.level_core.components.GuideLine
import level.game.level_core.components.LegendSpacer
import level.game.level_core.components.RowSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.ui.BarGradientTop
import level.game.level_core.ui.CardBackground
import level.game.level_core.ui.DividerColor
import level.game.level_core.ui.GuideLineColor
import level.game.level_core.ui.HighlightGradientEnd
import level.game.level_core.ui.HighlightGradientStart
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.TitleTextStyle

/**
 * Card summarising the mindful days of the current week, with a bar chart of the
 * daily activity counts compared against the average of all users.
 */
@Composable
fun WeeklyMindfulDaysCard(state: PerformanceState) {
    // All display decisions below read only weeklyDone and avgActivitiesPerUser from this object.
    val data = state.insightsData
    // An empty weeklyDone is no perfect week. The chart is skipped below as well, because any() is
    // false.
    val isPerfectWeek = data.weeklyDone.isNotEmpty() && data.weeklyDone.all { it > 0 }
    // Height given to whichever is larger, the week's highest count or the average, so neither the
    // tallest bar nor the marker line passes it.
    val maxBarHeight = 140.dp
    // Labels are laid out by position under the bars, so the first count sits above "M" and the
    // seventh above the last "S"; they line up column for column when weeklyDone has seven
    // entries.
    val days = listOf("M", "T", "W", "T", "F", "S", "S")

    // Padding comes before background, so the 20dp on the sides and bottom stays outside the
    // rounded card fill as a margin.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .background(CardBackground, RoundedCornerShape(20.dp))
    ) {
        if (isPerfectWeek) {
            // Same text and size as the other branch; only the fill changes, to a highlight
            // gradient instead of plain white.
            Text(
                text = "Mindful days this week",
                modifier = Modifier.padding(start = 30.dp, top = 30.dp),
                style = TitleTextStyle.copy(
                    brush = Brush.linearGradient(listOf(HighlightGradientStart, HighlightGradientEnd)),
                    fontSize = 18.sp
                )
            )
        } else {
            Text(
                text = "Mindful days this week",
                modifier = Modifier.padding(start = 30.dp, top = 30.dp),
                color = Color.White,
                style = TitleTextStyle.copy(fontSize = 18.sp)
            )
        }
        SectionSpacer()
        if (isPerfectWeek) {
            // Shown only for a perfect week, reusing the title's gradient so both lines match.
            Text(
                text = "Congratulations on the perfect week! Keep up the great work!",
                modifier = Modifier.padding(horizontal = 30.dp),
                lineHeight = 20.sp,
                style = BodyTextStyle.copy(
                    brush = Brush.linearGradient(listOf(HighlightGradientStart, HighlightGradientEnd))
                )
            )
        } else {
            // With weeklyDone of [0, 2, 0, 1, 0, 0, 0], two entries are positive, so this reads
            // "mindful for 2 days"; exactly one positive entry switches the word to "day".
            val message =
                if (data.weeklyDone.any { it > 0 }) {
                    val mindfulDays = data.weeklyDone.filter { it > 0 }.size
                    val dayWord = if (data.weeklyDone.filter { it > 0 }.size == 1) "day" else "days"
                    "This week, you were mindful for $mindfulDays $dayWord! To prevent breaking your streak, try using streak freeze!"
                } else {
                    "Oops, looks like this week has been a bit quiet. No mindful days yet, but there\u2019s always time to start fresh! Let\u2019s go again!"
                }
            Text(
                text = message,
                modifier = Modifier.padding(horizontal = 30.dp),
                color = Color.White,
                lineHeight = 20.sp,
                style = BodyTextStyle
            )
        }

        // Same test as the message branch above, so the chart with its legend and the empty-week
        // image are never shown together.
        if (data.weeklyDone.any { it > 0 }) {
            Column(Modifier) {
                ChartTopSpacer()
                Box(contentAlignment = Alignment.BottomCenter) {
                    // Horizontal guide lines behind the bars; the last one is the baseline
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(30.dp)
                    ) {
                        // Six lines spaced 30dp apart; the first five are drawn at 30% alpha and
                        // only the last, index 5, is solid blue.
                        for (index in 0..5) {
                            GuideLine(
                                thickness = 1.5.dp,
                                color = if (index < 5) GuideLineColor.copy(alpha = 0.3f) else Color.Blue
                            )
                        }
                    }
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // One bar per entry, in list order; Box draws its children in declaration
                        // order, so bars cover the guide lines and the marker drawn afterwards
                        // covers the bars.
                        data.weeklyDone.forEach { count ->
                            val barHeight =
                                if (count == 0) {
                                    // A zero-height Box still keeps its slot in the SpaceEvenly
                                    // row, so the remaining bars stay in their weekday columns.
                                    0.dp
                                } else {
                                    // Bars are scaled against the larger of the week's highest
                                    // count and the average of all users. This branch only
                                    // runs when some count is positive, so the divisor is at least
                                    // 1. Nonzero bars never drop below 30dp. For example, with
                                    // counts up to 4 and an average of 2.5, the divisor is 4, so a
                                    // count of 1 gives 35dp and a count of 4 gives the full 140dp.
                                    maxOf(
                                        30.dp,
                                        maxBarHeight * (
                                            count.toFloat() /
                                                maxOf(
                                                    (data.weeklyDone.maxOrNull() ?: 1).toFloat(),
                                                    data.avgActivitiesPerUser
                                                )
                                            )
                                    )
                                }
                            // The top corners are 20dp on a 10dp-wide bar, which makes the top
                            // fully round; clip and background use the same shape so the gradient
                            // follows that outline.
                            Box(
                                Modifier
                                    .height(barHeight)
                                    .width(10.dp)
                                    .clip(RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                                    .background(
                                        Brush.verticalGradient(listOf(BarGradientTop, Color.White)),
                                        RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp)
                                    )
                            )
                        }
                    }
                    // Marker line for the average of all users
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                start = 10.dp,
                                end = 10.dp,
                                bottom = maxOf(
                                    30.dp,
                                    maxBarHeight * (
                                        data.avgActivitiesPerUser /
                                            maxOf(
                                                (data.weeklyDone.maxOrNull() ?: 1).toFloat(),
                                                data.avgActivitiesPerUser
                                            )
                                        )
                                )
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The surrounding Box is bottom-aligned in the chart, and its bottom
                        // padding lifts this line to the average's height on the bar scale. For
                        // example, an average of 2.5 against a highest count of 4 places it at 140
                        // × 2.5 / 4 = 87.5dp, level with the top of a bar of 2.5. When the average
                        // exceeds every count, say 5 against 2, the divisor becomes 5, the line
                        // sits at the full 140dp and a count of 2 gets 56dp. As with the bars, it
                        // never sits lower than 30dp.
                        GuideLine(thickness = 2.dp, color = Color.White)
                    }
                }
                // Inset 10dp on each side, matching the guide lines, and drawn under the stacked
                // chart.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    thickness = 2.dp,
                    color = DividerColor.copy(alpha = 0.2f)
                )
                LegendSpacer()
                // SpaceEvenly is used here as in the bar row, so each letter falls in the same
                // column as its bar.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    days.forEach { day ->
                        Text(
                            text = day,
                            color = Color.White.copy(alpha = 0.5f),
                            style = LabelTextStyle
                        )
                    }
                }
                // SpaceBetween pushes the two legend entries to opposite edges of the row.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Circle filled with the bar gradient, marking what the bars show.
                        Box(
                            Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(
                                    Brush.verticalGradient(listOf(BarGradientTop, Color.White)),
                                    CircleShape
                                )
                        )
                        RowSpacer()
                        Text(
                            text = "Activities Completed",
                            color = Color.White,
                            style = BodyTextStyle
                        )
                    }
                    Row(
                        Modifier.padding(horizontal = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Legend icon for the average marker line.
                        Image(
                            painter = painterResource(2131231771),
                            contentDescription = "League Badge",
                            modifier = Modifier.size(12.dp)
                        )
                        RowSpacer()
                        // With maxLines set to 1, basicMarquee scrolls the label horizontally when
                        // it is wider than the space left next to the left legend entry.
                        Text(
                            text = "Apps User\u2019s Average",
                            modifier = Modifier.basicMarquee(),
                            color = Color.White,
                            maxLines = 1,
                            style = BodyTextStyle
                        )
                    }
                }
            }
        } else {
            // Shown for an empty list as well as for all-zero counts, since both make the chart
            // test false.
            Image(
                painter = painterResource(2131231878),
                contentDescription = "No Mindful Days",
                modifier = Modifier
                    .padding(60.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        // Placed after both branches, so the card keeps the same bottom spacing whether the chart
        // or the image was shown.
        CardBottomSpacer()
    }
}
