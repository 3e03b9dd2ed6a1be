/*
 * Renders two profile-screen cards from weekly activity figures. insightSummary takes an
 * InsightData and uses the sign of percentChange to choose the gradient, arrow image, number
 * colour and wording of a one-row banner. weeklyComparisonChart takes this week's and last week's
 * counts plus a percent, scales two bars against each other within a 70 to 140 dp range, and draws
 * them over a dotted grid with labels beneath. The two functions share no state and read their
 * colours and text styles from the shared theme packages. Each percentage is shown as its absolute
 * value cut to an integer, so direction is carried only by colour, icon and wording.
 */
package level.game.feature_profile.presentation

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.math.max
import level.game.feature_profile.R
import level.game.level_core.components.DotIndicator
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.Spacer15
import level.game.level_core.components.Spacer20
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.domain.InsightData
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.accent
import level.game.level_core.ui.accentEnd
import level.game.level_core.ui.barTrack
import level.game.level_core.ui.negativeEnd
import level.game.level_core.ui.negativeStart
import level.game.level_core.ui.positiveEnd
import level.game.level_core.ui.positiveStart
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleLarge

// This file shows part of the profile detail screen: the insight summary card
// and the weekly comparison chart.

@Composable
fun insightSummary(data: InsightData) {
    // Only a strictly positive change counts as a rise; a change of exactly 0 takes the negative
    // gradient, like every other sign check in this card except the suffix text below.
    val backgroundGradient = if (data.percentChange > 0f)
    {
        listOf(positiveStart, positiveEnd)
    }
    else
    {
        listOf(negativeStart, negativeEnd)
    }
    // The outer Box only centres the card; the inner Box draws the rounded gradient and holds the
    // content.
    Box(
        contentAlignment = Alignment.Center
    ) {
        // Padding comes before background, so the gradient is inset 20 dp on each side rather than
        // filling the full width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(
                    brush = Brush.linearGradient(backgroundGradient),
                    shape = RoundedCornerShape(20.dp)
                )
                .clip(RoundedCornerShape(20.dp))
        ) {
            // One row: the arrow column, the large percentage, then the sentence, which takes the
            // remaining width through weight(1f).
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same arrow image is stacked twice with a spacer between, picked by the same
                // sign test as the gradient.
                Column {
                    Image(
                        painter = painterResource(
                            if (data.percentChange > 0f)
                                R.drawable.ic_upward_arrow
                            else
                                R.drawable.downward
                        ),
                        contentDescription = "League Badge",
                    )
                    VerticalSpacer()
                    Image(
                        painter = painterResource(
                            if (data.percentChange > 0f)
                                R.drawable.ic_upward_arrow
                            else
                                R.drawable.downward
                        ),
                        contentDescription = "League Badge",
                    )
                }
                SmallSpacer4()
                // abs then toInt truncates toward zero, so a percentChange of -12.7 shows as "12%"
                // and 0.4 shows as "0%".
                Text(
                    text = "${abs(data.percentChange).toInt()}%",
                    style = headlineMedium.copy(
                        fontSize = 22.sp
                    ),
                    color = if (data.percentChange > 0f) accent else Color.Unspecified
                )
                Spacer15()

                // The sentence is built from three spans: regular 14 sp lead-in, semibold 16 sp
                // percentage, regular 14 sp ending.
                Text(
                    text = buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.font_regular)),
                                color = Color.Unspecified
                            )
                        ) {
                            // At exactly 0 the "dropped by" wording is chosen, since the test is
                            // strictly greater than zero.
                            append(
                                if (data.percentChange > 0f)
                                    "Your mindful practice increased by "
                                else
                                    "Your mindfulness practice has dropped by "
                            )

                        }

                        withStyle(
                            style = SpanStyle(
                                fontSize = 16.sp,
                                fontFamily = FontFamily(Font(R.font.font_semibold)),
                                color = Color.Unspecified
                            )
                        ) {
                            // Same truncated absolute value as the large number, so both always
                            // read the same.
                            append("${abs(data.percentChange).toInt()}%")
                        }

                        withStyle(
                            style = SpanStyle(
                                fontSize = 14.sp,
                                fontFamily = FontFamily(Font(R.font.font_regular)),
                                color = Color.Unspecified
                            )
                        ) {
                            // This test is strictly less than zero, so at 0 the text reads
                            // "dropped by 0% this week. " with no streak suggestion after it.
                            append(
                                " this week. " +
                                    if (data.percentChange < 0f)
                                        "Commit to streak for better consistency"
                                    else
                                        ""
                            )
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(1f)
                        .drawBehind {
                            // Thin line along the leading edge, tinted by the trend direction
                            drawLine(
                                color = if (data.percentChange > 0f) positiveEnd else negativeEnd,
                                start = Offset(0f, 0f),
                                end = Offset(0f, size.height),
                                strokeWidth = 1.dp.toPx()
                            )
                        }
                        .padding(
                            start = 15.dp,
                            top = 10.dp,
                            bottom = 10.dp
                        ),
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp,
                    style = bodySmall
                )
            }
        }
    }
}

/**
 * Draws the weekly comparison card: a heading, a sentence chosen by the sign of percentChange, two
 * animated bars with their XP counts, a baseline and column labels. percentChange is used only for
 * the text and is not checked against the two counts.
 */
@Composable
fun weeklyComparisonChart(thisWeek: Int, lastWeek: Int, percentChange: Float) {

    // Bar heights are in dp; the larger week always gets the full 140 and the smaller one is
    // scaled by the ratio, but never below 70.
    val maxBarHeight = 140f
    val minBarHeight = 70f

    // This week's bar is full height when it leads; otherwise its ratio to last week. Example:
    // thisWeek 50, lastWeek 100 gives 50/100*140 = 70; thisWeek 30 gives 42, raised to 70. max(1f,
    // ...) keeps the divisor at least 1, so lastWeek 0 gives no division by zero.
    val thisWeekHeight by animateDpAsState(
        targetValue = max(
            minBarHeight,
            if (thisWeek > lastWeek) maxBarHeight
            else thisWeek / max(1f, lastWeek.toFloat()) * maxBarHeight
        ).dp,
        animationSpec = tween(durationMillis = 1000, delayMillis = 1000, easing = LinearOutSlowInEasing),
        label = ""
    )
    // Mirror of the bar above, except a tie goes to this branch: equal counts give 140 * 1 = 140
    // for both bars. Example: thisWeek 200, lastWeek 50 gives 140 * 0.25 = 35, raised to 70. With
    // both counts 0 each bar ends at 70.
    val lastWeekHeight by animateDpAsState(
        targetValue = max(
            minBarHeight,
            if (thisWeek >= lastWeek) maxBarHeight * (lastWeek / max(1f, thisWeek.toFloat()))
            else maxBarHeight
        ).dp,
        animationSpec = tween(durationMillis = 1000, delayMillis = 1000, easing = LinearOutSlowInEasing),
        label = ""
    )

    // Padding before background insets the rounded surface 20 dp from the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(20.dp)
            .background(color = LevelTheme.current.surface, shape = RoundedCornerShape(20.dp))
    ) {
        Text(
            text = "Weekly Comparison",
            modifier = Modifier.padding(start = 30.dp, top = 30.dp),
            color = LevelTheme.current.textPrimary,
            style = titleLarge.copy(fontSize = 18.sp),
        )
        SectionSpacer()
        // Both messages use the truncated absolute value; a percentChange of 0 falls into the
        // "dropped" message.
        Text(
            text = if (percentChange > 0)
                "This week, you surpassed the average number of activities from last week by ${abs(percentChange).toInt()}%. To boost your consistency, commit to streaks after an activity."
            else
                "This week, your average number of activities dropped ${abs(percentChange).toInt()}% from last week. To boost your consistency, commit to streaks after an activity.",
            modifier = Modifier.padding(horizontal = 30.dp),
            color = LevelTheme.current.textPrimary,
            lineHeight = 20.sp,
            style = bodySmall
        )
        TallSpacer()
        // BottomCenter alignment keeps the bar row and the grid column meeting the divider below
        // at the same bottom edge.
        Box(
            contentAlignment = Alignment.BottomCenter
        ) {
            // Background grid lines behind the bars
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 10.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp)
            ) {
                // Six dotted rows spaced 30 dp apart; rows 0 to 4 are faint track colour and row 5
                // is transparent, so the bottom row takes up space without showing over the
                // divider.
                for (i in 0..5) {
                    DotIndicator(dotSpacing = 1.5f, size = 6,
                        color = if (i < 5) barTrack.copy(alpha = 0.3f)
                        else Color.Transparent)
                }
            }
            // Bottom alignment makes both bars grow upward from a common base, so only their
            // heights differ.
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom
            ) {
                // The clip and the background share the same top-rounded shape, so the gradient
                // and the label are both cut to the rounded top corners.
                Box(
                    modifier = Modifier
                        .height(thisWeekHeight)
                        .width(60.dp)
                        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(
                            Brush.verticalGradient(listOf(accent, accentEnd)),
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The count and "XP" are on two lines, pinned 10 dp below the top of the bar;
                    // at the 70 dp minimum they still fit.
                    Text(
                        text = "$thisWeek\nXP",
                        modifier = Modifier.padding(top = 10.dp),
                        color = LevelTheme.current.textPrimary,
                        lineHeight = 14.sp,
                        textAlign = TextAlign.Center,
                        style = labelLarge
                    )
                }
                // Same styling as this week's bar; only the animated height and the count differ.
                Box(
                    modifier = Modifier
                        .height(lastWeekHeight)
                        .width(60.dp)
                        .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                        .background(
                            Brush.verticalGradient(listOf(accent, accentEnd)),
                            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                        ),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // Shows the raw lastWeek value, unaffected by the 70 dp floor applied to the
                    // bar's height.
                    Text(
                        text = "$lastWeek\nXP",
                        modifier = Modifier.padding(top = 10.dp),
                        color = LevelTheme.current.textPrimary,
                        lineHeight = 14.sp,
                        textAlign = TextAlign.Center,
                        style = labelLarge
                    )
                }
            }
        }
        // Acts as the baseline the bars stand on, with the same 10 dp side inset as the grid rows.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = 10.dp),
            color = LevelTheme.current.textPrimary
        )
        Spacer20()
        // Uses the same SpaceEvenly arrangement as the bar row so each label falls roughly under
        // its bar; the bars are 60 dp wide and the labels are their text width, so the centres
        // line up only approximately.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            Text(
                text = "This Week",
                color = LevelTheme.current.textPrimary,
                style = bodySmall
            )
            Text(
                text = "Last Week",
                color = LevelTheme.current.textPrimary,
                style = bodySmall
            )
        }
        // Bottom spacing inside the rounded surface so the labels do not touch its lower edge.
        MediumSpacer()
    }
}
