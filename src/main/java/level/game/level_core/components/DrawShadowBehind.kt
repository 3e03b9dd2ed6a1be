/*
 * Paints a filled rounded rectangle with a drop shadow through the platform canvas, because the
 * shadow comes from an Android Paint shadow layer. An instance is a function of DrawScope, so it
 * can stand in for a draw lambda. Styling is fixed at construction, and the Dp values become
 * pixels on each call using the scope's density.
 */
package level.game.level_core.components

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

class DrawShadowBehind(
    private val cornerRadius: Dp,
    private val fillColor: Color,
    private val shadowRadius: Dp,
    private val shadowOffsetX: Dp,
    private val shadowOffsetY: Dp,
    private val shadowColor: Color,
    private val shadowAlpha: Float
):Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val size = drawScope.size
        val canvas = drawScope.drawContext.canvas.nativeCanvas
        val originalColor = fillColor
        val shadowedColor = shadowColor
        val targetAlpha = shadowAlpha
        val width = size.width
        val height = size.height
        val radiusX = drawScope.run {
            cornerRadius.toPx()
        }
        val radiusY = drawScope.run {
            cornerRadius.toPx()
        }

        val paint = Paint().apply {
            color = originalColor.toArgb()
            isAntiAlias = true
            // Shadow alpha replaces any alpha already in shadowColor. Radius and offsets are in
            // pixels, so a 4.dp offset at density 2 shifts the shadow 8px.
            setShadowLayer(
                drawScope.run {
                    shadowRadius.toPx()
                },
                drawScope.run {
                    shadowOffsetX.toPx()
                },
                drawScope.run {
                    shadowOffsetY.toPx()
                },
                shadowedColor.copy(alpha = targetAlpha).toArgb()
            )
        }

        // Fills the whole draw area, from its origin to its size.
        canvas.drawRoundRect(
            0f,
            0f,
            width,
            height,
            radiusX,
            radiusY,
            paint
        )
    }
}
