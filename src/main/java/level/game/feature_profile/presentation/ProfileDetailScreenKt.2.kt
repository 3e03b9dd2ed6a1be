/*
 * Draws the weekly progress card from an InsightData, reading only its per-day counts (weeklyDone)
 * and avgActivitiesPerUser. Two values are derived up front: whether every day has a positive
 * count, and the largest count, which sets the chart's scale. The perfect-week flag picks the
 * gradient or plain styling for the title and message. When at least one day is positive, a chart
 * follows: a grid, bars and an average line drawn on one baseline, then day labels and a legend.
 * Otherwise an empty-state image is shown. The function keeps no state, so each recomposition
 * recomputes everything from the input.
 */
package level.game.feature_profile.presentation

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
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.HorizontalLine
import level.game.level_core.components.hs12
import level.game.level_core.components.vs10
import level.game.level_core.components.vs1_5
import level.game.level_core.components.vs20
import level.game.level_core.components.vs35
import level.game.level_core.components.vs5
import level.game.level_core.domain.InsightData
import level.game.level_core.ui.DeepBackground
import level.game.level_core.ui.GradientEnd
import level.game.level_core.ui.GradientStart
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.Pink60
import level.game.level_resources.R
import level.game.level_resources.theme.TypeWriter12
import level.game.level_resources.theme.TypeWriter14
import level.game.level_resources.theme.TypeWriterTitle

/**
 * Weekly progress card: the mindful-days header and message, the per-day activity bars
 * with the average line, and the legend.
 */
@Composable
fun WeeklyProgressSection(
    insightsData: InsightData,
) {
    // Each entry is one day's activity count, and one bar is drawn per entry in list order.
    val weeklyDone = insightsData.weeklyDone
    // The labels are fixed at seven and sit in their own evenly spaced row, so they line up under
    // the bars only when weeklyDone also has seven entries.
    val dayLabels = listOf("M", "T", "W", "T", "F", "S", "S")
    // False for an empty list. The chart below is then skipped as well, because the any { it
    // > 0 } check fails.
    val isPerfectWeek = weeklyDone.isNotEmpty() && weeklyDone.all { it > 0 }

    // The scale reference is the largest entry of the list. It falls back to 1
    // only when the list is empty. The average line below uses this value.
    val maxActivitiesThisWeek = weeklyDone.maxOrNull() ?: 1

    // Padding comes before background, so the 20 dp side and bottom margins stay outside the
    // rounded card fill.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 20.dp,
                ).background(LevelTheme.colors.cardBackground, shape = RoundedCornerShape(20.dp)),
    ) {
        // Both branches show the same title. When a brush is set on the TextStyle, it paints the
        // text in place of a solid color.
        if (isPerfectWeek) {
            Text(
                text = "Mindful days this week",
                style =
                    TypeWriterTitle.copy(
                        brush = Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                        fontSize = 18.sp,
                    ),
                modifier =
                    Modifier.padding(
                        top = 30.dp,
                        start = 30.dp,
                    ),
            )
        } else {
            // When the week is not perfect, the title falls back to the theme's text color with no
            // gradient.
            Text(
                text = "Mindful days this week",
                style = TypeWriterTitle.copy(fontSize = 18.sp),
                color = LevelTheme.colors.textColor,
                modifier =
                    Modifier.padding(
                        top = 30.dp,
                        start = 30.dp,
                    ),
            )
        }
        // This spacer is shared by both title branches and sits between the title and the message.
        vs1_5()
        // This uses the same flag as the title, so the title and the message always switch style
        // together.
        if (isPerfectWeek) {
            Text(
                text = "Congratulations on the perfect week! Keep up the great work!",
                lineHeight = 20.sp,
                style =
                    TypeWriter14.copy(
                        brush = Brush.linearGradient(listOf(GradientStart, GradientEnd)),
                    ),
                modifier = Modifier.padding(horizontal = 30.dp),
            )
        } else {
            // An empty list also reaches the quiet message, because all on an empty list is true.
            // For example, [0, 2, 0, 1, 0, 0, 3] fails that check and goes on to the counting
            // branch.
            val message =
                if (weeklyDone.all { it <= 0 }) {
                    "Oops, looks like this week has been a bit quiet. No mindful days yet, but there’s always time to start fresh! Let’s go again!"
                } else {
                    // This counts days, not activities. In the example above, the result is 3 even
                    // though the activities sum to 6.
                    val nonZeroDays = weeklyDone.count { it > 0 }
                    buildString {
                        append("This week, you were mindful for ")
                        append(nonZeroDays)
                        append(" ")
                        // The singular form is used only when exactly one day is positive.
                        append(if (nonZeroDays == 1) "day" else "days")
                        append("! To prevent breaking your streak, try using streak freeze!")
                    }
                }
            Text(
                text = message,
                lineHeight = 20.sp,
                color = LevelTheme.colors.textColor,
                style = TypeWriter14,
                modifier = Modifier.padding(horizontal = 30.dp),
            )
        }

        // The chart needs at least one positive count. Empty or all-zero weeks go to the image in
        // the else branch instead.
        if (weeklyDone.any { it > 0 }) {
            Column {
            vs10()

            // The layers are drawn in order: the grid first, then the bars, then the average line
            // on top. BottomCenter anchors every layer to the same bottom edge, so bar heights and
            // the line's bottom padding are measured from one baseline.
            Box(
                contentAlignment = Alignment.BottomCenter
            ) {
                // Grid lines
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(30.dp)
                ) {
                    // Six lines are emitted with 30 dp gaps. The last one is transparent: it keeps
                    // the spacing but draws nothing, and the divider below the Box marks the base.
                    for (i in 0..5) {
                        HorizontalLine(
                            1.5.dp,
                            if (i < 5) DeepBackground.copy(alpha = 0.3f) else Transparent,
                        )
                    }
                }

                // Progress Bars
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Bars use the same scale as the average line: 140 dp times the count over
                    // max(largest entry, avgActivitiesPerUser).
                    weeklyDone.forEach { activeCount ->

                        val heightPercentage = if (activeCount == 0) {
                            // A zero day gets no height, but its Box still takes 10 dp of width,
                            // so SpaceEvenly keeps an empty slot for that day.
                            0f
                        } else {
                            // This recomputes the same value as maxActivitiesThisWeek for every
                            // bar.
                            val maxActivity = weeklyDone.maxOrNull() ?: 1
                            // If the average is above the week's largest count, the average
                            // becomes the divisor and every bar shrinks below 140 dp.
                            val averageActivity = insightsData.avgActivitiesPerUser
                            // The 140 here must match the 140f in the average line's padding, or
                            // the bars and the line stop sharing a scale.
                            val maxHeight = 140f // Maximum height of the bar in dp
                            // For example, a largest entry of 4 and an average of 2.6 give a divisor
                            // of max(4, 2.6) = 4. A count of 2 then gives 2 / 4 * 140 = 70 dp. No
                            // count exceeds the divisor, so no bar is taller than 140 dp.
                            val calculatedHeight = (activeCount.toFloat() / maxOf(maxActivity.toFloat(), averageActivity)) * maxHeight
                            // Any positive count is raised to at least 30 dp. For example, 1
                            // against a largest entry of 20 gives 7 dp, which becomes 30.
                            maxOf(30f, calculatedHeight) // Ensure a minimum height of 30.dp
                        }
                        // Clip and background use the same top-rounded shape. The vertical
                        // gradient runs from Pink60 at the top to white at the base.
                        Box(
                            modifier = Modifier
                                .height(heightPercentage.dp)
                                .width(10.dp)
                                .clip(
                                    RoundedCornerShape(
                                        topStart = 20.dp,
                                        topEnd = 20.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                                .background(
                                    Brush.verticalGradient(
                                        listOf(
                                            Pink60,
                                            White
                                        )
                                    ),
                                    shape = RoundedCornerShape(
                                        topStart = 20.dp,
                                        topEnd = 20.dp,
                                        bottomStart = 0.dp,
                                        bottomEnd = 0.dp
                                    )
                                )
                        )
                    }
                }
                // Average Line
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 10.dp,
                            end = 10.dp,
                            bottom = Math.max(30f, insightsData.avgActivitiesPerUser / maxOf(maxActivitiesThisWeek.toFloat(), insightsData.avgActivitiesPerUser) * 140f).dp
                        )
                ) {
                    // The line's bottom padding puts it at the average's height on the bar scale,
                    // with the same 30 dp floor as the bars. An average of 2.6 with a largest
                    // entry of 4 gives 2.6 / 4 * 140 = 91 dp. An average of 6 with a largest entry
                    // of 4 gives a divisor of 6, so the line sits at 140 dp while the tallest bar
                    // is about 93 dp.
                    HorizontalLine(2.dp, White)
                }
            }
            // Line above Days of the Week Labels
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                thickness = 2.dp,
                color = LevelTheme.colors.textColor
            )
            // This gap separates the baseline divider from the day labels.
            vs5()
            // SpaceEvenly matches the bar row's arrangement, so each label falls under the bar at
            // the same index when the counts agree.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Days of the Week Labels

                dayLabels.forEach { day ->
                    Text(
                        text = day,
                        style = TypeWriter14,
                        color = LevelTheme.colors.textColor
                    )
                }
            }

            // This spacing separates the day labels from the legend. SpaceBetween pushes the two
            // legend entries to opposite edges.
            vs20()
            // Legend
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // This entry stands for the bars.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dot uses the same Pink60-to-white vertical gradient as the bars, so the
                    // legend matches them.
                    Box(
                        modifier = Modifier
                            .size(12.dp)
                            .clip(CircleShape)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Pink60, White)
                                ),
                                shape = CircleShape
                            )
                    )
                    // The same 12 dp gap is used in both legend entries, between the marker and
                    // its text.
                    hs12()

                    Text(
                        text = "Activities Completed",
                        style = TypeWriter12,
                        color = LevelTheme.colors.textColor
                    )
                }
                // This entry is the legend for the white average line. It carries its own
                // horizontal padding inside the legend row.
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The marker is the ic_streak_freeze drawable, shown at the same 12 dp size as
                    // the bar dot.
                    Image(
                        contentDescription = "League Badge",
                        painter = painterResource(R.drawable.ic_streak_freeze),
                        modifier = Modifier.size(12.dp)
                    )
                    hs12()
                    // With one line allowed, basicMarquee scrolls the label when it is wider than
                    // the space left to it.
                    Text(
                        text = "Apps User’s Average",
                        style = TypeWriter12,
                        color = LevelTheme.colors.textColor,
                        maxLines = 1,
                        modifier = Modifier.basicMarquee()
                    )
                }
            }
            }
        } else {
            // This is the empty state for weeks with no positive count. ContentScale.Fit keeps the
            // image's aspect ratio inside the 60 dp padding.
            Image(
                painter = painterResource(R.drawable.ic_no_activities),
                contentDescription = "No Mindful Days",
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .padding(60.dp)
                    .fillMaxWidth()
            )
        }
        // This bottom spacing follows both the chart and the empty-state image.
        vs35()
    }
}
