package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * A row of round cut-outs across the width, one every spacing (each half a spacing wide), in the
 * page background (or color): the perforated edge of a ticket-like card.
 */
@Composable
@JvmName("RepeatedDotRow") // Java restart blocks call it by this name
fun RepeatedDotRow(spacing: Dp, modifier: Modifier = Modifier, color: Color = LevelTheme.colors.background) {
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val count = if (spacing > 0.dp) (maxWidth / spacing).toInt().coerceAtLeast(1) else 0
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            repeat(count) {
                Box(
                    modifier = Modifier
                        .size(spacing / 2)
                        .background(color, CircleShape)
                )
            }
        }
    }
}

/** A rounded card in backgroundColor, framed in the accent colour by borderWidth (0 = no frame). */
@Composable
fun LevelCard(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 16.dp,
    borderWidth: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    val shape = RoundedCornerShape(cornerRadius)
    Box(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor, shape)
            .then(if (borderWidth > 0.dp) Modifier.border(borderWidth, LevelBrand.accent, shape) else Modifier),
        content = content
    )
}

/** A strip of the given height fading from transparent into backgroundColor: the soft edge where one section meets the next. */
@Composable
fun GradientEdge(height: Dp, backgroundColor: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(height)
            .background(Brush.verticalGradient(listOf(Color.Transparent, backgroundColor)))
    )
}
