/*
 * Draws the voice-recording overlay: a panel that fades in from transparent at the top, a glow
 * area driven by two animated values, and a row with the recognized label and a round stop button.
 * Each frame, a long-running effect advances a time counter and eases a smoothed level toward a
 * target taken from pulseAmount. Both values are Compose state read in the body, so the overlay
 * recomposes as they change. The class is itself the AnimatedVisibility content lambda, so the
 * caller passes it where a scoped composable is expected.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodyLarge

/**
 * Taking scope, composer and change flags lets an instance stand in for an AnimatedVisibilityScope
 * composable content block; its four constructor values are fixed for the instance's lifetime.
 */
class RecordingOverlayContent(
    private val pulseAmount: Float,
    private val colors: LevelColors,
    private val label: String,
    private val onClick: () -> Unit,

    ): Function3<AnimatedVisibilityScope, Composer, Int, Unit> {


    /**
     * Wraps the overlay in a composable lambda with the AnimatedVisibilityScope receiver, then
     * runs it with the given composer and change flags.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        val body: @Composable AnimatedVisibilityScope.() -> Unit = {


        val backgroundColor = colors.background

        var time by remember { mutableFloatStateOf(0f) }
        var lastFrameTime by remember { mutableLongStateOf(0L) }
        var rmsValue by remember { mutableFloatStateOf(1f) }

        // Level the glow eases towards, derived from the pulse amount
        val targetRms = pulseAmount * 0.5f + 1f
        val latestTargetRms by rememberUpdatedState(targetRms)

        val speedFactor = 6f

        LaunchedEffect(Unit) {
            // Local copy of the smoothed level; it starts at rmsValue's initial 1f and is written
            // back each frame.
            var currentRms = rmsValue

            // Runs until the effect's coroutine is cancelled when the overlay leaves composition;
            // each pass suspends until the next frame.
            while (true) {
                // Example at 60 fps: dt is about 0.0167 s, so time grows by about 0.1 per frame,
                // or 6 units per second.
                withInfiniteAnimationFrameNanos { frameTimeNanos ->
                    val dt = if (lastFrameTime == 0L) 1f / 60f else (frameTimeNanos - lastFrameTime) / 1_000_000_000f
                    // Zero marks "no previous frame", so the first frame assumes 1/60 s instead of
                    // a huge delta from the clock origin.
                    lastFrameTime = frameTimeNanos

                    // Advance time based on time delta and base speed factor
                    time += dt * speedFactor
                }

                // Smoothly interpolate towards the target RMS value
                val target = latestTargetRms
                // Each frame closes 5% of the gap, reading the target through rememberUpdatedState
                // so a new pulseAmount applies without restarting the loop keyed on Unit.
                val alpha = 0.05f
                // Example: pulseAmount 2 gives target 2; from 1 the level goes to 1.05, then
                // 1.0975, approaching 2 without overshoot.
                currentRms = currentRms * (1 - alpha) + target * alpha
                rmsValue = currentRms
            }
        }


        LaunchedEffect(targetRms) {
        }

        val modifier = Modifier
            .fillMaxWidth()
            .height(550.dp)
            .padding(top = 100.dp)

        val gradientStops = arrayOf(
            0f to Color.Transparent,
            0.05f to backgroundColor.copy(alpha = 0.3f),
            0.10f to backgroundColor.copy(alpha = 0.7f),
            0.30f to backgroundColor,
            1.0f to backgroundColor
        )

        val softGradient = Brush.verticalGradient(
            *gradientStops
        )


        // Box with the gradient background
        Box(
            modifier = modifier.background(softGradient),
            contentAlignment = Alignment.TopStart
        ) {


            // Gets the frame-advanced time and smoothed level; drawn first, so the label row
            // paints on top of it.
            glowCanvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(350.dp),
                    time,
                rmsValue
            )

            // The outer box is 550 dp tall minus 100 dp top padding, so the row sits at the bottom
            // of the remaining 450 dp, below the 350 dp glow area.
            Row(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 16.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                // This Text takes up all remaining space
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    color = colors.textPrimary,
                    style = bodyLarge,
                    fontSize = 16.sp,
                    textAlign = TextAlign.End
                )

                // Fixed 12 dp gap keeps the end-aligned label off the 40 dp button.
                Spacer(modifier = Modifier.size(12.dp)) // Separation from the button

                // This Box is the stop button
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(colors.buttonBackground, RectangleShape)
                        .bounceClick { onClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // The tap is handled by the enclosing box through bounceClick, which calls
                    // onClick; the icon only shows the glyph.
                    Icon(
                        painter = painterResource(id = 2131231320),
                        contentDescription = "Stop recording",
                        modifier = Modifier.size(16.dp),
                        tint = colors.textPrimary
                    )
                }
            }
        }

        }
        (body as ComposableLambda).invoke(scope, composer, changed)
    }

}
