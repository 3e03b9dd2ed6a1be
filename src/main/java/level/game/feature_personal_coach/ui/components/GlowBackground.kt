package level.game.feature_personal_coach.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

import level.game.level_core.ui.LevelBrand

/**
 * Full-screen glow background: soft brand-coloured petals orbit the centre
 * while their size and colour pulse.
 *
 * Parameters:
 * - [baseRadiusRatio]: orbit radius as a fraction of the smaller canvas side
 * - [minRadiusRatio]/[maxRadiusRatio]: range of the petal radius
 * - [phaseOffset]: angular offset between neighbouring petals
 * - [durationMillis]: duration of one orbit
 * - [radiusScale]: multiplier on orbit radius
 * - [startColor]/[endColor]: the colours each petal pulses between
 */
@Composable
fun GlowBackground(
    modifier: Modifier = Modifier,
    baseRadiusRatio: Float = 0.10f,
    minRadiusRatio: Float = 0.05f,
    maxRadiusRatio: Float = 0.30f,
    phaseOffset: Float = 2f,
    durationMillis: Int = 8000,
    radiusScale: Float = 1.0f,
    startColor: Color,
    endColor: Color,
) {
    // The transition keeps running for as long as this composable stays in composition.
    val infiniteTransition = rememberInfiniteTransition(label = "glow_orbit")

    // Progress runs linearly from 0 to 1 and then restarts. At 1 the angle has gained exactly 2π,
    // so the jump back to 0 does not show.
    val orbitProgress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "orbit_progress"
    )

    // Canvas with full redraw each frame (sin/cos orbital motion)
    Canvas(modifier = modifier.fillMaxSize()) {
        val cx = size.width / 2f
        val cy = size.height / 2f

        val twoPi = 2f * PI.toFloat()

        // A 400 × 800 canvas gives minDimension 400, so the orbit is 400 × 0.10 × 1.0 = 40 px from
        // the centre.
        val orbitRadius = size.minDimension * baseRadiusRatio * radiusScale

        // Every petal shares one orbit and differs only by phase. With the default of 2 rad, the
        // four petals sit at 0, 2, 4 and 6 rad.
        glowColorPairs.forEachIndexed { index, _ ->
            // Each petal trails the previous one by phaseOffset radians
            val angle = orbitProgress * twoPi + index * phaseOffset
            val center = Offset(cx + cos(angle) * orbitRadius, cy + sin(angle) * orbitRadius)

            // Petal size and colour pulse as it moves along the orbit
            val pulse = (sin(angle) + 1f) / 2f
            // Pulse maps sin to 0..1. On a 400 px side the radius ranges from 0.05 × 400 = 20 px
            // up to 0.30 × 400 = 120 px. It peaks when sin(angle) = 1, which is below the centre
            // because y grows downward.
            val gradRadius =
                size.minDimension * (minRadiusRatio + (maxRadiusRatio - minRadiusRatio) * pulse)
            // Colour follows the same pulse: startColor at the top of the orbit, endColor at the
            // bottom.
            val dotColor = lerpColor(pulse, startColor, endColor)

            // The gradient radius equals the circle radius, so each petal fades to fully
            // transparent exactly at its edge.
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(dotColor, dotColor.copy(alpha = 0f)),
                    center = center,
                    radius = gradRadius
                ),
                radius = gradRadius,
                center = center
            )
        }
    }
}

// ─── Color helper ──────────────────────────────────────────────────────────────

/** Linearly interpolates every channel of [start] towards [end] by [fraction]. */
fun lerpColor(fraction: Float, start: Color, end: Color): Color =
    Color(
        red = start.red + (end.red - start.red) * fraction,
        green = start.green + (end.green - start.green) * fraction,
        blue = start.blue + (end.blue - start.blue) * fraction,
        alpha = start.alpha + (end.alpha - start.alpha) * fraction,
    )

/** Color pairs (start/end) from the brand palette */
val glowColorPairs = listOf(
    Pair(LevelBrand.primary, LevelBrand.secondary),
    Pair(LevelBrand.primary, LevelBrand.tertiary),
    Pair(LevelBrand.accent, LevelBrand.primary),
    Pair(LevelBrand.accent.copy(alpha = 0.8f), LevelBrand.primary.copy(alpha = 0.85f)),
)
