package level.game.level_core.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

/**
 * A row of bars that rise and fall like a sound wave while audio is being recorded. speed scales
 * how fast the wave moves: 1f is one cycle a second, 2f twice as fast. The bars are drawn in color.
 */
@Composable
@JvmName("AudioRecordAnimation") // Java restart blocks call it by this name
fun AudioRecordAnimation(modifier: Modifier, speed: Float, color: Color = Color.White) {
    val phase = rememberInfiniteTransition(label = "audioRecord").animateFloat(
        initialValue = 0f,
        targetValue = (2 * PI).toFloat(),
        animationSpec = infiniteRepeatable(
            tween((1000 / speed.coerceAtLeast(0.1f)).toInt(), easing = LinearEasing),
            RepeatMode.Restart
        ),
        label = "audioRecordPhase"
    )
    Canvas(modifier = modifier.fillMaxWidth().height(40.dp)) {
        val bars = 9
        val gap = size.width / bars
        val barWidth = gap * 0.5f
        for (i in 0 until bars) {
            val level = 0.2f + 0.8f * abs(sin(phase.value + i * 0.7f))
            val barHeight = size.height * level
            val x = gap * i + gap / 2
            drawLine(
                color = color,
                start = Offset(x, (size.height - barHeight) / 2),
                end = Offset(x, (size.height + barHeight) / 2),
                strokeWidth = barWidth,
                cap = StrokeCap.Round
            )
        }
    }
}
