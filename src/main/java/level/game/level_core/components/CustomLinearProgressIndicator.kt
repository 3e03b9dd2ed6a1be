package level.game.level_core.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import level.game.level_core.ui.LevelBrand
import androidx.compose.ui.unit.dp

/**
 * Wraps the plain value in a lambda for DrawLinearProgress, with start fixed at 0.
 */
@Composable
@JvmName("LinearProgressIndicator") // Java restart blocks call it by this name
fun LinearProgressIndicator(
    progress: Float,
    modifier: Modifier,
    progressColor: Color,
    trackColor: Color,
) {
    DrawLinearProgress(
        progress = { progress },
        modifier = modifier,
        progressColor = progressColor,
        trackColor = trackColor,
        start = 0,
    )
}

@Composable
@JvmName("DrawLinearProgress") // Java restart blocks call it by this name
fun DrawLinearProgress(
    progress: () -> Float,
    modifier: Modifier,
    progressColor: Color,
    trackColor: Color = Color(4292927712L),
    start: Int = 0,
) {
    // Out-of-range values are clamped, so 1.4 draws full and -0.2 draws empty.
    val progress = progress().coerceIn(0f, 1f)
    // A new drawer is built only when the clamped progress or either colour changes. Otherwise the
    // earlier instance is reused.
    val drawer = remember(trackColor, progress, progressColor) {
        CanvasRoundRectDrawer(progress, trackColor.value.toLong(), progressColor.value.toLong())
    }
    Canvas(
        modifier = modifier,
        onDraw = drawer
    )
}

 @Composable
         @JvmName("DrawSimpleProgressBar") // Java restart blocks call it by this name
         fun DrawSimpleProgressBar(
       trackColor: Color,
       progress: Float,
      modifier: Modifier,
    ) {
        // The passed modifier and color are not used; the bar always has these fixed values

          val barModifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
            // Color(Long) reads the value as packed ARGB.
            val progressBarColor = Color(4281150765L)
        // Clamp progress between 0 and 1
        val safeProgress = progress.coerceIn(0f, 1f)

        Canvas(modifier = barModifier) {
            // Fills from the left edge with no track behind it. For example, 0.25 on a 200 px wide
            // canvas fills 50 px.
            drawRect(
                color = progressBarColor,
                size = size.copy(width = safeProgress * size.width)
            )
        }
    }

/**
 * DrawLinearProgress under the name the screens call it by. The bar's ends are always fully
 * rounded, so strokeCap only accepts the callers' StrokeCap.Round.
 */
@Composable
fun CustomLinearProgressIndicator(
    progress: () -> Float,
    modifier: Modifier = Modifier,
    color: Color = LevelBrand.primary,
    trackColor: Color = Color(4292927712L),
    strokeCap: StrokeCap = StrokeCap.Round,
) = DrawLinearProgress(progress, modifier, color, trackColor)
