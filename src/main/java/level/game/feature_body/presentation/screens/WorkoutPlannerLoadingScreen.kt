/*
 * Shows a five-second loading screen that counts from 0 to 100 percent over a blurred background
 * animation, then switches to a success animation and reports completion. A remembered flag,
 * flipped by a launched effect, starts a linear float animation. That float drives the circular
 * indicator, the percentage label and three visibility thresholds. Once it reaches 100, the branch
 * swaps to the success view, where an effect keyed on the Lottie progress calls onComplete a
 * single time.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.VerticalSpacer2
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.accentColor
import level.game.level_core.ui.aiGradientEnd
import level.game.level_core.ui.aiGradientMiddle
import level.game.level_core.ui.aiGradientStart
import level.game.level_core.ui.assistantNameColor
import level.game.level_core.ui.progressColor
import level.game.level_core.ui.screenBackground
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.displayLarge
import level.game.level_resources.theme.headlineMedium
import level.game.level_resources.theme.titleMedium
import level.game.level_resources.theme.titleSmall

import unnamed.LocalLevelContext

/**
 * Plays the onboarding Lottie asset once at full width, cropped, inside a box padded 100dp from
 * the start and top, so the centred animation sits down and to the right.
 */
@Composable
fun showOnboardingAnimation(){
    // The composition is parsed asynchronously, so its value stays null until loaded, and the
    // animation shows nothing and holds at progress 0 until then.
    val lottieCompositionSpec= rememberLottieComposition(spec = LottieCompositionSpec.Asset("onboarding_animation.json"))

    // With iterations = 1 the progress runs from 0 to 1 once and then stays at 1, so the last
    // frame remains on screen.
    val lottieAnimatable= animateLottieCompositionAsState(
        composition = lottieCompositionSpec.value,
        iterations = 1)

    Box(
        modifier =  Modifier
            .fillMaxSize()
            .padding(start = (100).dp, top = (100).dp),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(
            composition = lottieCompositionSpec.value,
            progress = { lottieAnimatable.progress},
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun WorkoutPlannerLoadingScreen(
    onComplete: () -> Unit,
    typography: Typography = MaterialTheme.typography,
){
    // The indicator is sized at 65% of this height, so a 200dp banner height gives a 130dp ring.
    val minBannerHeight = LocalLevelContext.current.minBannerHeight
    // Guards onComplete, because the keyed effect below can be relaunched with progress already at
    // 1f and would otherwise call it again.
    var animationComplete by remember {mutableStateOf(false)}
    // Starting false and flipping after the first composition makes animateFloatAsState begin at 0
    // and animate to 100; starting true would jump straight to 100 with no animation.
    var isStartAnimation by remember {mutableStateOf(false)}

    LaunchedEffect(Unit) {
        isStartAnimation = true
    }

    // The linear 5000ms tween advances 20 units per second, so the value is 50 at 2.5 seconds and
    // reaches 100 at 5 seconds.
    val progress = animateFloatAsState(
        targetValue = if (isStartAnimation) 100f else 0f,
        animationSpec = tween(durationMillis = 5000, easing = LinearEasing),
        label = "animate the progress loader"
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(screenBackground, RectangleShape),
        contentAlignment = Alignment.Center // Centers content in the Box
    ) {
        // The 10dp blur turns the onboarding animation into a soft backdrop behind both branches.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .blur(10.dp),
            contentAlignment = Alignment.TopStart, // Aligns content to the top
        ) {
            showOnboardingAnimation()
        }
        // The tween ends exactly on its target, so this becomes true once at the end and stays
        // true, removing the percentage view from composition.
        if(progress.value >= 100f){
            // Declared inside the branch, this composition and its animation state are remembered
            // only while the success view is composed, and playback begins when the branch first
            // appears.
            val lottieCompositionSpec= rememberLottieComposition(spec = LottieCompositionSpec.Asset("journey_rating_success.json"))

            val lottieAnimatable= animateLottieCompositionAsState(
                composition = lottieCompositionSpec.value,
                iterations = 1)
            // The opaque screen background here covers the blurred backdrop, so only the success
            // animation and message are visible.
            Column (
                modifier =  Modifier
                    .fillMaxSize()
                    .background(LevelTheme.colors.screenBackground, RectangleShape),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                LottieAnimation(
                    composition = lottieCompositionSpec.value,
                    progress = { lottieAnimatable.progress},
                    modifier = Modifier
                        .size(230.dp)
                )
                TallSpacer()
                Text(
                    text = "Your Plan is Ready!",
                    modifier= Modifier.fillMaxWidth(),
                    color = LevelTheme.colors.primaryText,
                    style = headlineMedium.copy(fontSize = 22.sp),
                    textAlign = TextAlign.Center
                )
            }
            // Keyed on the Lottie progress, this effect relaunches on every progress change and
            // acts only when the single iteration has reached 1f.
            LaunchedEffect(lottieAnimatable.progress) {
                if (lottieAnimatable.progress == 1f) {
                    if(!animationComplete){
                    animationComplete = true
                    onComplete()}
                }
            }
        }
        else{
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = (120).dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The ring and the percentage label share one centred box, so the text sits in the
            // middle of the ring.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // Circular progress bar
                CircularProgressIndicator(
                    progress = {progress.value/100f},
                    modifier = Modifier.size(0.65f*minBannerHeight),
                    color = progressColor,
                    strokeWidth = 10.dp,
                    trackColor = accentColor.copy(alpha = 0.2f),
                    strokeCap = StrokeCap.Butt
                )

                // Percentage text in the center
                Text(
                    text = "${progress.value.toInt()}%",
                    color = progressColor,
                    style = displayLarge.copy(fontSize = 38.sp),
                )
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                TallSpacer()
                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The trailing space inside the name keeps a gap before the badge in addition
                    // to the spacer that follows.
                    Text(
                        text = "Arya ",
                        color = assistantNameColor,
                        style = titleSmall.copy(fontSize = 16.sp),
                    )
                    VerticalSpacer2()
                    // The badge gets a translucent accent background with rounded corners and 5dp
                    // inner padding around the gradient text.
                    Box(modifier= Modifier
                        .background(accentColor.copy(alpha = 0.2f), RoundedCornerShape(3.dp))
                        .padding(5.dp), contentAlignment = Alignment.TopStart){
                        // Define the gradient brush
                        val gradientColors = listOf(
                            aiGradientStart, aiGradientMiddle, aiGradientEnd)

                        // With default start and end offsets, the gradient runs diagonally across
                        // the text bounds, from the start colour through the middle one to the end
                        // colour.
                        val gradientBrush = Brush.linearGradient( colors = gradientColors)
                        Text("AI",
                            style = bodySmall.copy(fontSize = 10.55.sp, brush = gradientBrush)
                        )
                    }
                }
                SmallSpacer2()
                Text(
                    text = "is personalizing your workout plan..",
                    color = Color.White,
                    lineHeight = 20.sp,
                    style = titleMedium.copy(fontSize = 18.sp)
                )
                SmallSpacer3()
                // At the linear rate of 20 units per second, this threshold of 27 is crossed at
                // 1.35 seconds. The value only rises, so once the block appears it stays visible.
                AnimatedVisibility(
                    visible = progress.value >= 27f,
                    enter = fadeIn() + expandVertically()
                ) {
                }
                SmallSpacer3()
                // Crossed at 2.5 seconds, after the 27 threshold, so the reveals happen in order
                // from top to bottom.
                AnimatedVisibility(
                    visible = progress.value >= 50f,
                    enter = fadeIn() + expandVertically()
                ) {
                }
                SmallSpacer3()
                // Crossed at 3.25 seconds, which leaves 1.75 seconds before the branch switches at
                // 100.
                AnimatedVisibility(
                    visible = progress.value >= 65f,
                    enter = fadeIn() + expandVertically()
                ) {
                }
            }

        }
        }

    }
}
