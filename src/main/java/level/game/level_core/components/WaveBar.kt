/*
 * Animates a single bar. An infinite transition swings a height fraction from 0.2 to 0.9 and back.
 * A Canvas draws a centred, rounded bar at that fraction of its height, using the latest value on
 * each frame. Width comes from the caller's modifier, and fillMaxHeight is added so the bar uses
 * all the height it is given.
 */
package level.game.level_core.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * One bar of the "recording" animation: a rounded bar in [color] that grows and shrinks around
 * the middle of its height; [speed] scales the tempo (1 = one beat every 500 ms).
 */
@Composable
fun WaveBar(color: Color, speed: Float, modifier: Modifier) {
    // Remembered with the composable, so the animation keeps running across recompositions and
    // stops when WaveBar leaves composition.
    val transition = rememberInfiniteTransition(label = "waveBar")
    // The tween lasts 500 / speed ms, with speed held at no less than 0.1. Speed 2 gives 250 ms
    // per sweep; speed 0 or below gives the longest sweep, 5000 ms. RepeatMode.Reverse makes each
    // sweep run back the other way.
    val fraction = transition.animateFloat(
        initialValue = 0.2f,
        targetValue = 0.9f,
        animationSpec = infiniteRepeatable(tween((500 / speed.coerceAtLeast(0.1f)).toInt()), RepeatMode.Reverse),
        label = "waveBarHeight"
    )
    // fraction.value is read inside the draw block, so each animation frame only redraws the
    // Canvas.
    Canvas(modifier = modifier.fillMaxHeight()) {
        // The bar takes the middle third of the width. The corner radius of half that width below
        // rounds its ends fully.
        val barWidth = size.width / 3
        // On a canvas 100 px high, the bar swings between 20 px and 90 px.
        val barHeight = size.height * fraction.value
        // Half the leftover space goes on each side, so the bar stays centred both across and up
        // and down as it grows and shrinks.
        drawRoundRect(
            color = color,
            topLeft = Offset((size.width - barWidth) / 2, (size.height - barHeight) / 2),
            size = Size(barWidth, barHeight),
            cornerRadius = CornerRadius(barWidth / 2, barWidth / 2)
        )
    }
}
