/*
 * Draws the streak-freeze sheet inside the caller's BoxScope as three layers in one bottom-aligned
 * Box. The first layer is a rounded panel with a title, the styled freeze count, an optional week
 * row and a primary button. The second is a close icon at the top-end corner. The third is a
 * Lottie animation over a white glow, shifted up past the panel's top edge. When isExpanded is
 * true, the sheet shows the staggered week row, and the button reads "Okay" and calls
 * onPrimaryClick. Otherwise the row is hidden, and the button reads "View streak calendar" and
 * calls onViewCalendarClick. Animation progress and composition come from the caller, so this
 * function only draws them.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.delay
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.CircleBackground
import level.game.level_core.ui.GradientEnd
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.textBodyPrimary
import level.game.level_resources.theme.textButton
import level.game.level_resources.theme.textHeadline

@Composable
fun BoxScope.StreakFreezeContent(
    currentStreak: Int,
    totalStreak: Int,
    isExpanded: Boolean,
    weekLabels: List<String>,
    weekStates: List<DayState>,
    onPrimaryClick: () -> Unit,
    onViewCalendarClick: () -> Unit,
    animationState: LottieAnimationState,
    compositionResult: LottieCompositionResult
) {
    // Remembered without keys, so the same brush is reused across recompositions for the title
    // gradient.
    val goldGradientBrush =
        remember {Brush.linearGradient(listOf(LevelBrand.highlightText, GradientEnd))}

    // Three spans form one line. With currentStreak 1 and totalStreak 3 it reads "You now have 1/3
    // streak freeze available.", and only "1/3" is in the highlight colour. The last span is 16sp
    // while the first two are 14sp.
    val infoText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = LevelTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296273))
            )
        ) {append("You now have ")}

        withStyle(
            SpanStyle(
                color = LevelBrand.highlightText,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296272))
            )
        ) {append("$currentStreak/$totalStreak")}

        withStyle(
            SpanStyle(
                color = LevelTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(2131296273))
            )
        ) {append(" streak freeze available.")}
    }

    // Its children overlap. Because each is drawn in order, the close icon and the animation sit
    // on top of the panel.
    Box(
        modifier = Modifier.align(Alignment.BottomCenter)
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 30.dp,
                        topEnd = 30.dp
                    )
                )
                .background(color = LevelTheme.colors.dialogBackground)
        ) {
            // The 90dp top padding leaves room for the animation layer. That layer is 130dp tall
            // and shifted up 60dp, so it reaches 70dp into the panel and ends above the title.
            Column(
                modifier = Modifier.padding(
                    start = 30.dp,
                    top = 90.dp,
                    end = 30.dp,
                    bottom = 20.dp
                )
            ) {
                Text(
                    text = "We've frozen your streak",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = textHeadline.copy(
                        brush = goldGradientBrush,
                        fontSize = 22.sp
                    )
                )

                VerticalSpacer()

                Text(
                    text = infoText,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = textBodyPrimary
                )

                MediumSpacer()

                if (isExpanded) {
                    // Keyed on both lists, so the day infos are rebuilt only when labels or states
                    // change.
                    val weekDayInfos = remember(weekLabels, weekStates) {
                        buildWeekDayInfos(0, weekLabels, weekStates)
                    }

                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // Each item gets its own Animatable, which starts at 0, so every item
                        // begins invisible and at zero scale.
                        weekDayInfos.forEachIndexed { index, dayInfo ->
                            val itemVisibility = remember { Animatable(initialValue = 0F) }

                            // Items appear one after another, staggered by their position
                            LaunchedEffect(Unit) {
                                // The stagger grows linearly with position: the item at index 3
                                // waits 300ms before it starts.
                                delay(index * 100L)
                                itemVisibility.animateTo(targetValue = 1F)
                            }

                            Box(
                                modifier = Modifier.graphicsLayer {
                                    // Alpha must stay within 0..1, so it is clamped, while scale
                                    // uses the raw animated value.
                                    alpha = itemVisibility.value.coerceIn(0F, 1F)
                                    scaleX = itemVisibility.value
                                    scaleY = itemVisibility.value
                                }
                            ) {
                                WeekDayItem(
                                    dayInfo.dayName,
                                    dayInfo.state,
                                    30.dp,
                                    14f,
                                    14.dp,
                                    5.dp,
                                    LevelTheme.colors.secondaryBackground
                                )
                            }
                        }
                    }
                    // This spacer is added only with the week row, so the collapsed sheet goes
                    // straight from the info text to the button.
                    CircularListSpacer()
                }

                val buttonShape = RoundedCornerShape(20.dp)

                // One button serves both modes, and isExpanded picks both its label and the
                // callback it runs.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    shape = buttonShape,
                    onClick = {
                        if (isExpanded) onPrimaryClick() else onViewCalendarClick()
                    },
                    backgroundColor = LevelBrand.primary,
                    text = if (isExpanded) "Okay" else "View streak calendar",
                    textStyle = textButton,
                    border = BorderStroke(0.dp, Color.Transparent)
                )
            }
        }

        // Aligned to the outer Box's top-end, which is the panel's top-right corner, and inset
        // 20dp from it.
        Box(
            modifier = Modifier
                .padding(top = 20.dp, end = 20.dp)
                .clip(CircleShape)
                .background(LevelTheme.colors.secondaryBackground)
                .align(Alignment.TopEnd)
        ) {
            // Closing calls onPrimaryClick, the same callback as the expanded "Okay" button. In
            // collapsed mode this is the only path to it.
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = "close",
                tint = LevelTheme.colors.textPrimary,
                modifier = Modifier
                    .padding(all = 5.dp)
                    .bounceClick { onPrimaryClick() }
                    .size(25.dp)
            )
        }

        // The negative offset moves this layer up 60dp from the panel's top centre, so about half
        // of it overlaps the panel.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .offset(y = (-60).dp)
                .align(Alignment.TopCenter)
        ) {
            // A 130dp white radial glow sits behind the 100dp animation. The parent's Center
            // alignment keeps both concentric.
            Box(
                modifier = Modifier
                    .size(size = 130.dp)
                    .background(
                        brush = Brush.radialGradient(
                            colors = listOf(Color.White, Color.White, Color.Transparent)
                        )
                    )
            )
            // Progress is passed as a lambda, so the current value of animationState.progress is
            // read when the frame is drawn. The composition value is null until it has loaded.
            LottieAnimation(
                composition = compositionResult.value,
                progress = {animationState.progress},
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(100.dp)
                    .background(CircleBackground, CircleShape)
                    .scale(scaleX = 1.3F, scaleY = 1.3F)
            )
        }
    }
}
