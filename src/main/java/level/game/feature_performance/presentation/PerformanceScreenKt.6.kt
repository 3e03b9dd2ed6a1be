/*
 * Draws a streak card: a rounded gradient panel with a centre divider and a bottom share bar, plus
 * two ring-and-flame circles raised over its top edge that show the current and highest streak.
 * The current streak arrives as a string, where "-1" hides the number, and is formatted to at
 * least two digits. The highest circle shows the larger of that value and state.userHighestStreak.
 * streakDates only decides whether the current number is painted with a gradient. One Lottie
 * composition and one looping progress feed both flames, and tapping the share bar passes
 * currentStreak back through onShareClick.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import level.game.feature_performance.events.PerformanceState
import level.game.level_core.components.SmallHorizontalSpacer
import level.game.level_core.components.filterCurrentWeek
import level.game.level_core.ui.cardBorderColor
import level.game.level_core.ui.cardGradientEnd
import level.game.level_core.ui.cardGradientStart
import level.game.level_core.ui.dividerColor
import level.game.level_core.ui.overlayColor
import level.game.level_core.ui.streakCircleColor
import level.game.level_core.ui.streakProgressColor
import level.game.level_core.ui.streakTextGradientEnd
import level.game.level_core.ui.streakTextGradientStart
import level.game.level_core.ui.streakTrackColor
import level.game.level_resources.theme.baseTextStyle
import level.game.level_resources.theme.labelTextStyle

/**
 * currentStreak is a string whose numeric value drives both circles, while streakDates are read
 * with the yyyy-MM-dd pattern only to test for a full current week.
 */
@Composable
fun StreakCard(
    state: PerformanceState,
    currentStreak: String,
    streakDates: List<String> = emptyList(),
    onShareClick: (String) -> Unit = {},
) {
    LocalContext.current
    // The flame composition is loaded once from the app assets and reused by both circles below.
    val fireComposition = rememberLottieComposition(LottieCompositionSpec.Asset("fire_animation.json"))
    val circleSize = 70.dp
    // A single progress state with IterateForever loops the flame with no end, and passing it to
    // both LottieAnimation calls keeps the two flames on the same frame.
    val fireAnimation = animateLottieCompositionAsState(
        fireComposition.value,
        iterations = LottieConstants.IterateForever
    )
    // A full week of entries switches the current streak number to a gradient
    val isFullWeek = filterCurrentWeek("yyyy-MM-dd", streakDates).size == 7

    // Top padding of half the circle size (35dp) reserves space above the card, into which the
    // raised circle row extends.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = circleSize / 2)
    ) {
        // The card height works out to 130 - 35 + 10 + 30 = 135dp. Clipping to the 20dp rounded
        // shape keeps the overlay and the share bar's square background inside the rounded
        // corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp - circleSize / 2 + 10.dp + 30.dp)
                .padding(horizontal = 20.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(
                    Brush.linearGradient(listOf(cardGradientStart, cardGradientEnd)),
                    RoundedCornerShape(20.dp)
                )
                .border(BorderStroke(2.dp, cardBorderColor), RoundedCornerShape(20.dp)),
            contentAlignment = Alignment.Center
        ) {
            // This overlay at 40% alpha dims the gradient. It is declared first, so the divider
            // and share bar are drawn above it.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(overlayColor.copy(alpha = 0.4f))
            )
            // Padding comes before background, so the 2dp line is painted only from 10dp below the
            // top to 40dp above the bottom, which keeps it clear of the share bar. The card's
            // Center alignment places it horizontally in the middle of the card.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .padding(top = 10.dp, bottom = 40.dp)
                    .background(dividerColor)
            )
            // clickable sits before padding, so the 5dp vertical padding is part of the tap area.
            // The callback receives the raw currentStreak string, including "-1".
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(overlayColor.copy(alpha = 0.7f))
                    .clickable { onShareClick(currentStreak) }
                    .align(Alignment.BottomCenter)
                    .padding(vertical = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = "Share", color = Color.White, style = labelTextStyle)
                SmallHorizontalSpacer()
                Image(
                    painter = painterResource(2131232099),
                    contentDescription = "Share",
                    modifier = Modifier.size(16.dp)
                )
            }
        }

        // The streak circles overlap the top edge of the card
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .offset(y = -circleSize / 2 + 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left column: the current streak circle and its label.
            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    // Progress is fixed at 1f, so the ring is always drawn complete. It frames the
                    // circle rather than measuring the streak.
                    CircularProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier
                            .size(circleSize)
                            .align(Alignment.Center),
                        color = streakProgressColor,
                        strokeWidth = 6.dp,
                        trackColor = streakTrackColor,
                        strokeCap = StrokeCap.Round
                    )
                    // The 50dp disc (70dp minus 20dp) leaves a 10dp band on each side where the
                    // 6dp ring shows.
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(circleSize - 20.dp)
                            .background(cardGradientStart)
                            .align(Alignment.Center)
                    ) {
                        // The flame is 30dp (70dp minus 40dp), lifted 5dp and drawn at 80% opacity
                        // beneath the number text that follows it in the same Box.
                        LottieAnimation(
                            composition = fireComposition.value,
                            progress = { fireAnimation.progress },
                            modifier = Modifier
                                .alpha(0.8f)
                                .align(Alignment.Center)
                                .size(circleSize - 40.dp)
                                .offset(y = (-5).dp)
                        )
                        // "-1" means there is no value to show, so only the flame is drawn. Any
                        // other string is displayed.
                        if (currentStreak != "-1") {
                            if (isFullWeek) {
                                // %02d pads to two digits, so "7" becomes "07" and "12" stays
                                // "12". A non-numeric string falls back to 0 and shows "00".
                                val streakText = String.format("%02d", currentStreak.toIntOrNull() ?: 0)
                                Text(
                                    text = streakText,
                                    modifier = Modifier.align(Alignment.Center),
                                    style = baseTextStyle.copy(
                                        brush = Brush.horizontalGradient(
                                            listOf(streakTextGradientStart, streakTextGradientEnd)
                                        ),
                                        fontSize = 20.sp
                                    )
                                )
                            } else {
                                // This uses the same formatting as the full-week branch, but draws
                                // the number in plain white instead of the gradient brush.
                                val streakText = String.format("%02d", currentStreak.toIntOrNull() ?: 0)
                                Text(
                                    text = streakText,
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White,
                                    style = baseTextStyle.copy(fontSize = 20.sp)
                                )
                            }
                        }
                    }
                }
                Text(text = "Current streak", color = Color.White, style = labelTextStyle)
            }

            // Right column: it uses the same ring, disc and flame layout, but the track uses
            // cardGradientEnd and the disc uses streakCircleColor.
            Column(
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box {
                    CircularProgressIndicator(
                        progress = { 1f },
                        modifier = Modifier
                            .size(circleSize)
                            .align(Alignment.Center),
                        color = streakProgressColor,
                        strokeWidth = 6.dp,
                        trackColor = cardGradientEnd,
                        strokeCap = StrokeCap.Round
                    )
                    Box(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(circleSize - 20.dp)
                            .background(streakCircleColor)
                            .align(Alignment.Center)
                    ) {
                        LottieAnimation(
                            composition = fireComposition.value,
                            progress = { fireAnimation.progress },
                            modifier = Modifier
                                .alpha(0.8f)
                                .align(Alignment.Center)
                                .size(circleSize - 40.dp)
                                .offset(y = (-5).dp)
                        )
                        // This takes the larger of the parsed current streak (0 if unparseable)
                        // and state.userHighestStreak. For example, a current streak of "3" with a
                        // stored 5 gives 5, shown as "05". The result is null only when that
                        // maximum is exactly -1, and then the text falls back to parsing
                        // currentStreak itself.
                        val highestStreak = maxOf(currentStreak.toIntOrNull() ?: 0, state.userHighestStreak)
                            .toString()
                            .takeIf { it != "-1" }
                        Text(
                            text = String.format("%02d", (highestStreak ?: currentStreak).toInt()),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            style = baseTextStyle.copy(fontSize = 20.sp)
                        )
                    }
                }
                Text(text = "Highest streak", color = Color.White, style = labelTextStyle)
            }
        }
    }
}
