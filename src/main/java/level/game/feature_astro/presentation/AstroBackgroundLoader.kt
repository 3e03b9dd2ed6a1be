/*
 * Shows a full-screen astro loading screen with a background image, a moon in a gradient circle, a
 * progress bar with a percentage, rotating fact text and a Retry link that appears late. Three
 * LaunchedEffects drive remembered state. One sets showHoldOn after 90 seconds. One steps
 * loadingProgress every 16 ms, keyed on state.isLoading. One cycles currentIndex through the
 * facts. The bar, the percentage text and the visible fact all read this state, so each change
 * updates them. Retry only calls onRetryClick, and what a reload means is left to the caller.
 */
package level.game.feature_astro.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

import level.game.feature_astro.events.AstroState
import level.game.level_core.components.DrawLinearProgress
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.ui.backgroundColor
import level.game.level_core.ui.accentColor
import level.game.level_resources.R
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.headlineMedium
import unnamed.LocalLevelContext

@Composable
fun AstroBackgroundLoader(state: AstroState, onRetryClick: () -> Unit) {
    val levelContext = LocalLevelContext.current
    // minBannerHeight from the composition local sets the moon's horizontal position below.
    val minSize = levelContext.minBannerHeight
    // The scale target is a constant 1f, so the moon circle is drawn at its natural size.
    val animate = animateFloatAsState(
        targetValue = 1f, animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing
        ), label = "animate the alpha"
    )
    // x is half the minimum banner height minus 90 dp; for example, a 300 dp minimum gives 150 −
    // 90 = 60 dp. If minBannerHeight changes later, the moon glides to the new x over 500 ms.
    val offsetX = animateDpAsState(
        targetValue = (minSize / 2) - 90.dp, animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing
        ), label = "animate the moon"
    )
    val offsetY = animateDpAsState(
        targetValue = ((110).dp), animationSpec = tween(
            durationMillis = 500,
            easing = LinearEasing
        ), label = "animate the moon"
    )
    // These hold remembered state holders rather than plain values, so reads and writes go through
    // floatValue, value and intValue and survive recomposition.
    var loadingProgress = remember { mutableFloatStateOf(0f) }
    var showHoldOn = remember { mutableStateOf(false) }
    var currentIndex = remember { mutableIntStateOf(0) }
    val interactionSource = remember { MutableInteractionSource() }
    // When astroFacts is null or empty, the screen falls back to four built-in moon-sign facts.
    val astroFacts = state.astroFacts?.takeIf { it.isNotEmpty() } ?: listOf(
        "Your Moon sign is the second most important sign in your birth chart, after your Sun sign.",
        "The Moon sign represents your emotional self, instincts, and subconscious mind.",
        "Your Moon sign can influence your moods, reactions, and how you relate to others.",
        "Understanding your Moon sign can help you gain insight into your emotional needs and how to nurture yourself."
    )

    val interval = if (astroFacts.isNotEmpty()) {
        // This spreads one pass through the facts over roughly 30 seconds, with a 2 second floor.
        // Four facts give 30000 / 4 = 7500 ms each, while 20 facts give 1500 ms, which is raised
        // to 2000 ms.
        maxOf(30000 / astroFacts.size, 2000)
    } else {
        3000 // Fallback interval
    }

    // Timer for "Hold on..."
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition, and nothing here sets
        // showHoldOn back to false.
        delay(90000)
        showHoldOn.value = true
    }

    // A change in isLoading cancels the running effect and starts a new one, and each run restarts
    // the bar from 0.
    LaunchedEffect(state.isLoading) {
        loadingProgress.floatValue = 0f

        if (state.isLoading) {
            // Integer division gives 30000 / 16 = 1875 steps, so each step adds 0.99 / 1875 ≈
            // 0.00053. The bar therefore nears 99% after at least 30 seconds, since delays can run
            // long.
            val steps = 30000L / 16 // Number of steps in 30 seconds
            val increment = 0.99f / steps

            for (i in 0 until steps) {
                if (!state.isLoading) {
                    // Stop here; the effect restarts with the new loading state
                    return@LaunchedEffect
                }
                // The cap at 0.99 keeps the bar below 100% while loading is still reported.
                loadingProgress.floatValue = (loadingProgress.floatValue + increment).coerceAtMost(0.99f)
                delay(16) // Smooth 60 FPS animation
            }

            // Wait until isLoading becomes false
            while (state.isLoading) {
                // After the 1875 steps, the bar stays at 99% and this loop polls until isLoading
                // is false or the effect is cancelled by a key change.
                delay(100) // Check every 100ms for the state change
            }

            // Ensure the progress reaches 100%
            loadingProgress.floatValue = 1f
        } else {
            // Because progress was just reset to 0, this branch refills the bar over 1000 / 16 =
            // 62 steps of 1 / 62 ≈ 0.0161. The bar goes from 0 to 100% in about a second when
            // loading ends.
            val completeSteps = 1000L / 16 // Number of steps to complete animation in 1 second
            val completeIncrement = 1f / completeSteps

            for (i in 0 until completeSteps) {
                loadingProgress.floatValue = (loadingProgress.floatValue + completeIncrement).coerceAtMost(1f)
                delay(16) // Smooth 60 FPS animation
            }

            // Ensure the progress reaches 100%
            loadingProgress.floatValue = 1f
        }
    }

    // Keyed on the list size, the cycle restarts only when the number of facts changes, and
    // currentIndex keeps its value across restarts.
    LaunchedEffect(astroFacts.size) {
        if (astroFacts.isEmpty()) return@LaunchedEffect
        while (true) {
            delay(interval.toLong()) // Dynamic interval
            // The modulo wraps the index; with four facts, index 3 goes back to 0. The loop ends
            // only when cancellation interrupts delay.
            currentIndex.intValue = (currentIndex.intValue + 1) % astroFacts.size
        }
    }

    // Children are layered in order, so the background sits at the bottom, then the moon, then the
    // loader and facts, with Retry drawn on top.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor, shape = RectangleShape)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_astro_background),
            contentDescription = "Background for astro",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Offset comes before scale and background, so the gradient circle moves with the moon.
        // The 20 dp padding around the 150 dp image makes the circle about 190 dp across.
        Box(
            modifier = Modifier
                .offset(
                    x = offsetX.value,
                    y = offsetY.value
                )
                .scale(animate.value)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            accentColor,
                            Color.Transparent,
                        )
                    ), shape = CircleShape
                )
                .padding(20.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_moon_astro),
                contentDescription = "Moon of astro",
                modifier = Modifier.size(150.dp)
            )
        }
        Box {
            // Loaders
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.padding(vertical = 20.dp, horizontal = 20.dp)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {

                        // The weight of 1f lets the bar take whatever width is left after the
                        // spacer and the fixed 48 dp percentage box.
                        DrawLinearProgress(
                            progress = { loadingProgress.floatValue },
                            modifier = Modifier
                                .weight(1f)
                                .height(8.dp)
                                .clip(RoundedCornerShape(4.dp)),
                            progressColor = accentColor,
                            trackColor = accentColor.copy(alpha = 0.2f)
                        )

                        SmallSpacer4()

                        Box(
                            modifier = Modifier.size(48.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // toInt truncates, so 0.995 shows as 99%. The text shows 100% only
                            // once progress is set to exactly 1f.
                            Text(
                                text = "${(loadingProgress.floatValue * 100).toInt()}%",
                                style = headlineMedium.copy(
                                    color = accentColor,
                                    fontSize = 14.sp
                                ),
                                textAlign = TextAlign.End
                            )
                        }
                    }
                }

                SmallSpacer2()

                Text(
                    text = "Loading today's insights",
                    color = accentColor,
                    style = headlineMedium,
                    textAlign = TextAlign.Center
                )

                SmallSpacer2()

                // This line is always visible; showHoldOn controls only the Retry link.
                Text(
                    text = "Hold on, this may take a moment.",
                    color = accentColor.copy(alpha = 0.5f),
                    fontSize = 18.sp,
                    style = bodySmall,
                    textAlign = TextAlign.Center
                )

                SmallSpacer2()
            }
            // Facts
            astroFacts.forEachIndexed { index, fact ->
                AnimatedVisibility(
                    visible = index == currentIndex.intValue,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    enter = slideInVertically(
                        // Animation for entering
                        animationSpec = tween(
                            durationMillis = 500,
                            easing = FastOutSlowInEasing
                        ),
                        initialOffsetY = { it }
                    ) + fadeIn(
                        animationSpec = tween(
                            durationMillis = 500,
                            easing = FastOutSlowInEasing
                        )
                    ),
                    exit = slideOutVertically(
                        // Animation for exiting
                        animationSpec = tween(
                            durationMillis = 400,
                            easing = FastOutLinearInEasing
                        ),
                        targetOffsetY = { -it }
                    ) + fadeOut(
                        animationSpec = tween(
                            durationMillis = 400,
                            easing = FastOutLinearInEasing
                        )
                    )
                ) {
                    // Each fact has its own AnimatedVisibility, and only the one whose index
                    // equals currentIndex is visible. On a change, the old fact slides up and
                    // fades out over 400 ms while the new one slides in from below over 500 ms,
                    // both at bottom center.
                    Text(
                        text = fact,
                        style = bodySmall.copy(color = accentColor),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Hold on
        AnimatedVisibility(
            visible = showHoldOn.value,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = 40.dp, end = 20.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Retry appears 90 seconds after first composition. The click has no indication and
            // uses the remembered interaction source, so a tap calls onRetryClick without any
            // ripple.
            Text(
                text = "Retry",
                color = accentColor,
                modifier = Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onRetryClick
                )
            )
        }
    }
}
