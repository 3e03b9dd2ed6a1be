/*
 * Draws a centred text label painted with a horizontal gradient brush, where an infinite
 * transition moves a single highlight stop from the right edge to the left edge and then jumps
 * back to the right. The only state is the transition's animated position, which is recreated for
 * each composition of this label and drives the gradient stops on every frame.
 */
package level.game.feature_body.presentation.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * A label whose highlight (in [safeThemeId]'s colour) sweeps across [color] from right to left, over
 * and over. [speedFactor] is the sweep's speed in percent of the label width per 100 ms.
 */
@Composable
fun SweepRightToLeft(
    color: Color,
    modifier: Modifier,
    typography: Typography,
    safeThemeId: Color,
    text: String,
    speedFactor: Float,
) {
    // Remembered across recompositions, so the sweep keeps running smoothly while the label's
    // arguments stay the same.
    val transition = rememberInfiniteTransition(label = "sweep_right_to_left")
    // One full sweep lasts 10000 / speedFactor ms, with speedFactor floored at 1. For example,
    // speedFactor 10 gives 1000 ms, and speedFactor 0 or a negative value gives 10000 ms instead
    // of dividing by zero.
    val durationMillis = (10_000f / speedFactor.coerceAtLeast(1f)).toInt()
    // Runs linearly from 1 to 0, and Restart jumps it back to 1, so the highlight only ever moves
    // leftward.
    val sweep by transition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "sweep_position"
    )
    // The box spans the full width and centres the text inside it.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The brush keeps color up to 0.1 before the highlight stop and from 0.1 after it, so the
        // highlight fades over a tenth of the text's drawing width on each side. coerceIn keeps
        // the stops inside 0..1, so near the edges the outer stops fall onto 0 or 1. An endX of
        // POSITIVE_INFINITY makes the gradient reach the right edge of the drawing area.
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = typography.bodyLarge.copy(
                brush = Brush.horizontalGradient(
                    0f to color,
                    (sweep - 0.1f).coerceIn(0f, 1f) to color,
                    sweep to safeThemeId,
                    (sweep + 0.1f).coerceIn(0f, 1f) to color,
                    1f to color,
                    startX = 0f,
                    endX = Float.POSITIVE_INFINITY
                )
            )
        )
    }
}
