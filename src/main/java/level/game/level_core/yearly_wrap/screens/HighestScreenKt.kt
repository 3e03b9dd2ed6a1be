/*
 * Shows a full-screen year-in-review card where a streak count grows into view and a footer then
 * fades in. One Animatable drives all of the growth. A launched coroutine moves it from 0 to 1
 * over one second, and on every recomposition the fire animation, the outlined number and the
 * "Days" label each take their size from its current value. The same coroutine then flips flags
 * after fixed delays, and one of them gates the footer. A looping fire Lottie sits behind the
 * number, and a one-shot confetti Lottie is drawn over the whole layout.
 */
@file:JvmName("HighestScreenKt")

package level.game.level_core.yearly_wrap.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.lerp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import kotlinx.coroutines.delay

import level.game.level_core.components.OutlinedText
import level.game.level_core.components.MediumSpacer
import level.game.level_core.components.SmallSpacer
import level.game.level_core.ui.PrimaryTextColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmall

/**
 * Shows days as plain digits over a flame, with title above and footer appearing about two seconds
 * after the screen enters composition.
 */
@Composable
fun HighestStreakScreen(
    days: Int,
    typography: Typography,
    title : String,
    footer : String
) {

    val fireComposition by rememberLottieComposition(
        LottieCompositionSpec.Asset("fire.json")
    )
    // IterateForever keeps the flame looping for as long as the screen stays composed.
    val fireAnimationState = animateLottieCompositionAsState(
        composition = fireComposition,
        iterations = LottieConstants.IterateForever
    )

    var numberShown by remember { mutableStateOf(false) }
    // Read only by the AnimatedVisibility below, so it alone decides when the footer appears.
    var dayTextShouldShow by remember { mutableStateOf(false) }

    // Held in remember so the same animation value survives recompositions instead of restarting
    // at zero each frame.
    val anim = remember { Animatable(0f) }  // Initial value 0f

    // Keyed on Unit, so the sequence runs once when the screen enters composition and is not
    // relaunched by the recompositions that the animation itself causes.
    LaunchedEffect(Unit) {
        // Grow the day number to its full size
        anim.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 1000,)
        )
        // Timeline: the grow ends at 1000 ms, this flag flips at 1500 ms and the footer flag at
        // 2000 ms.
        delay(500)
        numberShown = true

        delay(500)
        // Then reveal the footer
        dayTextShouldShow = true
    }

    // Paired with endStyle as the two ends of the number's style interpolation; font size runs
    // from 0 sp to 120 sp, so at fraction 0.5 the size is 60 sp.
    val startStyle = TextStyle(
        color = PrimaryTextColor,
        fontSize = 0.sp,
        fontStyle = FontStyle.Normal,
        fontFamily = FontFamily(Font(R.font.bold)),
    )
    val endStyle = TextStyle(
        color = PrimaryTextColor,
        fontSize = 120.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.title_oswald))
    )
    // Keyed on anim.value, so a new derived state is built each frame; its value is just the style
    // for the current fraction.
    val start = remember(anim.value) {
        derivedStateOf { lerp(startStyle, endStyle, anim.value) }
    }
   // Flame size in dp, from 1 to 20, truncated toward zero: at 0.5 it is 1 + 19 × 0.5 = 10.5,
   // which becomes 10.
   val daysTextSize = remember(anim.value) {
        derivedStateOf { (1 + (20 - 1) * anim.value).toInt() }
    }
    // Font size in sp for the "Days" label, from 0 to 20; at 0.25 it is 5.
    val daysFontSize = remember(anim.value) {
        derivedStateOf { (0 + (20 - 0) * anim.value).toInt() }
    }

    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(
            assetName = "side_confetti.json"
        )
    )

    // No iterations are given, so the confetti plays a single pass.
    val animation = animateLottieCompositionAsState(composition = composition)



    // Box draws its children in order, so the confetti added last is painted over the column.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(
            Brush.verticalGradient(
                listOf(
                    Color(0xFF07039B),
                    Color(0xFF151516)
                )
            )
        )) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 180.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                color = PrimaryTextColor,
                text = title,
                style = bodySmall.copy(
                    color = PrimaryTextColor,
                    fontSize = 28.sp,
                    fontFamily = FontFamily(Font(R.font.row_bold)),
                )
            )
            SmallSpacer()

            Column(
                modifier = Modifier
                    .padding(top = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Stacks the number on top of the flame; the number is bottom-centred and pushed
                // 40 dp down, so it hangs below the flame.
                Box {
                    LottieAnimation(
                        composition = fireComposition,
                        progress = { fireAnimationState.progress },
                        modifier = Modifier
                            .size(daysTextSize.value.dp)
                    )
                    val textStyle = start.value
                    // The explicit font size, 120 sp × fraction, matches endStyle's 120 sp when
                    // the grow ends; at 0.25 it is 30 sp. The stroke width of 22 is in pixels, not
                    // dp.
                    OutlinedText(
                        text = "$days",
                        modifier = Modifier
                            .offset(y = 40.dp)
                            .align(Alignment.BottomCenter),
                        textColor = Color.Unspecified,
                        borderColor = Color.Unspecified,
                        fontSize = (120.sp * anim.value),
                        fontWeight = FontWeight.Bold,
                        style = textStyle,
                        stroke = Stroke(width = 22f),
                        useBrush = true,
                        brushColors = listOf(
                            Color(0xFFFF453A),
                            Color(0xFFFFC74E)
                        )
                    )
                }

                MediumSpacer()

                // Fixed label whose size grows with daysFontSize, so it starts at 0 sp and is
                // invisible at first.
                Text(
                    modifier = Modifier.padding(16.dp),
                    color = Color.Unspecified, text = "Days",
                    style = bodySmall.copy(
                        color = PrimaryTextColor,
                        fontSize = daysFontSize.value.sp,
                        fontFamily = FontFamily(Font(R.font.row_medium))
                    )
                )
                MediumSpacer()
            }
            // Until the flag is set, the footer is not composed and takes no space; after that it
            // fades in.
            AnimatedVisibility(
                dayTextShouldShow,
                enter = fadeIn()
            ) {
                Text(text = footer)
            }
        }
        // Spans the full width at a fixed 400 dp height and is raised 10 dp; FillWidth scales the
        // confetti to that width.
        LottieAnimation(
            composition =composition,
            progress = { animation.progress },
            modifier = Modifier
                .offset(y = (-10).dp)
                .fillMaxWidth()
                .height(400.dp),
            contentScale = ContentScale.FillWidth
        )


    }

}
