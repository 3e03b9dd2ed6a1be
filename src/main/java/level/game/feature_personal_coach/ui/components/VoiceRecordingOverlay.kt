/*
 * Shows a full-screen "listening" screen while voice is being recorded. VoiceRecordingOverlay
 * slides and fades FullScreenListeningView in and out as isActive changes. FullScreenListeningView
 * runs a per-frame loop that advances a glow phase, at a speed set by amplitude, and bounces a
 * pulse alpha between 0.5 and 1. It passes both values to glowCanvas, which draws four centred
 * gradient circles. The back icon and the pause button both call onDismiss.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import level.game.feature_personal_coach.R
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelColors
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.titleLarge

/**
 * Each pair gives the start and end colours of one circle, and the list index also sets that
 * circle's radius and its phase offset in glowCanvas.
 */
private val gradientColorPairs = listOf(
    Color(0xFFF5BC2B) to Color(0xFF6826EA),
    Color(0xFFF5BC2B) to Color(0xFF1225D1),
    Color(0xFFFF00FF) to Color(0xFFDC9D01),
    Color(0xFFFF4AFF) to Color(0xFFDF9E37)
)

@Composable
fun FullScreenListeningView(
    recognizedSpeech: String,
    amplitude: Float,
    colors: LevelColors,
    bottomOffset: Float,
    onDismiss: () -> Unit
) {
    val glowPhase = remember { mutableFloatStateOf(0f) }
    val frameTimeNanos = remember { mutableLongStateOf(0L) }
    val glowAlpha = remember { mutableFloatStateOf(1f) }
    val glowDirection = remember { mutableFloatStateOf(-1f) }
    // Phase speed in turns per second. Amplitude 0 gives 1 turn per second, and amplitude 2 gives
    // 2.
    val icon2x = 0.5f * amplitude + 1f
    // The frame loop below is launched once with key Unit, so it reads the latest speed through
    // this holder instead of capturing the first value.
    val currentIcon2x = rememberUpdatedState(icon2x)

    // Advances the glow phase every frame and pulses its alpha
    LaunchedEffect(Unit) {
        while (true) {
            withFrameNanos { currentTimeNanos ->
                val deltaSeconds = if (frameTimeNanos.longValue == 0L) {
                    0f
                } else {
                    (currentTimeNanos - frameTimeNanos.longValue).toFloat() / 1000000000.0f
                }
                frameTimeNanos.longValue = currentTimeNanos

                // A phase change of 1 is one full turn of the gradient, because glowCanvas
                // multiplies it by 2π.
                glowPhase.floatValue += deltaSeconds * currentIcon2x.value
                val direction = glowDirection.floatValue
                // Alpha moves 0.15 per second, so a full sweep between 0.5 and 1 takes about 3.3
                // seconds each way.
                val nextAlpha = (direction * deltaSeconds * 0.15f) + glowAlpha.floatValue
                glowAlpha.floatValue = nextAlpha
                // When alpha overshoots a bound, it is clamped to that bound and the direction
                // flips, which makes it ping-pong rather than drift.
                if (nextAlpha > 1f) {
                    glowAlpha.floatValue = 1f
                    glowDirection.floatValue = -1f
                } else {
                    if (nextAlpha < 0.5f) {
                        glowAlpha.floatValue = 0.5f
                        glowDirection.floatValue = 1f
                    }
                }
            }
        }
    }

    LaunchedEffect(icon2x) {
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background)
    ) {
        Row(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Back",
                tint = colors.onBackground,
                modifier = Modifier
                    .size(18.dp)
                    .bounceClick { onDismiss() }
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = "Listening....",
                style = titleLarge,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                color = colors.onBackground
            )
        }
        // Reading both float states here makes this call recompose on every frame the loop writes
        // them.
        glowCanvas(
            modifier = Modifier.fillMaxSize(),
            glowPhase = glowPhase.floatValue,
            pulseAlpha = glowAlpha.floatValue
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 16.dp.plus(bottomOffset.dp)),
            verticalAlignment = Alignment.Bottom
        ) {
            // The weight makes the speech text fill the remaining width, so the stop button stays
            // pinned to the right edge.
            Text(
                text = recognizedSpeech,
                modifier = Modifier.weight(1f),
                style = bodyLarge,
                fontSize = 16.sp,
                color = colors.onBackground,
                textAlign = TextAlign.End
            )
            Spacer(modifier = Modifier.size(12.dp))
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(colors.surface)
                    .bounceClick { onDismiss() },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_pause),
                    contentDescription = "Stop recording",
                    tint = colors.onBackground,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

@Composable
internal fun glowCanvas(
    modifier: Modifier,
    glowPhase: Float,
    pulseAlpha: Float
) {
    Canvas(
        modifier = modifier
    ) {
        gradientColorPairs.forEachIndexed { itemIndex, (startColor, endColor) ->
            val displacement = 2f * PI.toFloat() * (0.25f * itemIndex + glowPhase)
            // For index 0 the cosine is 1 and the sine is 0, so the start colour gets pulseAlpha +
            // 0.2 and the end colour gets pulseAlpha. Both are clamped to 0..1 below.
            val dotElevation = itemIndex.toFloat() * 4.71239f
            // The radii are 30, 50, 70 and 90 dp. They are drawn smallest first, so each larger
            // circle is painted over the smaller ones and blends through its alpha.
            val dotSize = (30f + 20f * itemIndex.toFloat()).dp.toPx()

            drawCircle(
                brush = Brush.linearGradient(
                    listOf(
                        startColor.copy(alpha = (cos(dotElevation) * 0.2f + pulseAlpha).coerceIn(0f, 1f)),
                        endColor.copy(alpha = (sin(dotElevation) * 0.2f + pulseAlpha).coerceIn(0f, 1f))
                    ),
                    start = Offset(0.0f, 0.0f),
                    end = Offset(cos(displacement) * size.width, size.height)
                ),
                radius = dotSize,
                center = size.center
            )
        }
    }
}

@Composable
fun VoiceRecordingOverlay(
    isActive: Boolean,
    recognizedSpeech: String,
    amplitude: Float,
    colors: LevelColors,
    modifier: Modifier,
    onDismiss: () -> Unit
) {
    // The lambdas return the full width, so the view slides in from and out to the right edge.
    AnimatedVisibility(
        visible = isActive,
        modifier = modifier,
        enter = slideInHorizontally { it } + fadeIn(),
        exit = slideOutHorizontally { it } + fadeOut()
    ) {
        // No extra bottom offset is applied when the view is shown through this overlay.
        FullScreenListeningView(recognizedSpeech, amplitude, colors, 0f, onDismiss)
    }
}
