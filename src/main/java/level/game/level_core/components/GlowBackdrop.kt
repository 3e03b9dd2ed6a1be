package level.game.level_core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Draws a coloured glow of glowRadius around a rounded box and places content on it. alpha scales
 * the glow colour, so an animated alpha makes the glow pulse.
 */
@Composable
fun GlowBackdrop(
    color: Color,
    modifier: Modifier = Modifier,
    cornerRadius: Dp,
    glowRadius: Dp,
    alpha: Float,
    content: @Composable () -> Unit
) {
    val glowColor = color.copy(alpha = color.alpha * alpha.coerceIn(0f, 1f))
    Box(
        modifier = modifier.shadow(
            elevation = glowRadius,
            shape = RoundedCornerShape(cornerRadius),
            clip = false,
            ambientColor = glowColor,
            spotColor = glowColor
        )
    ) {
        content()
    }
}
