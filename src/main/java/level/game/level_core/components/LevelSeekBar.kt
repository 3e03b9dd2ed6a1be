package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The player's seek bar. progress is out of 100; onValueChange gets each new position while
 * dragging and onValueChangeFinished runs when the drag ends.
 */
@Composable
@JvmName("LevelSeekBar") // Java restart blocks call it by this name
fun LevelSeekBar(
    progress: Float,
    backgroundColor: Color,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    enabled: Boolean,
    color: Color,
    modifier: Modifier = Modifier
) {
    Slider(
        value = progress.coerceIn(0f, 100f),
        onValueChange = onValueChange,
        modifier = modifier.background(backgroundColor),
        enabled = enabled,
        valueRange = 0f..100f,
        onValueChangeFinished = onValueChangeFinished,
        colors = SliderDefaults.colors(
            thumbColor = color,
            activeTrackColor = color,
            inactiveTrackColor = color.copy(alpha = 0.3f)
        )
    )
}
