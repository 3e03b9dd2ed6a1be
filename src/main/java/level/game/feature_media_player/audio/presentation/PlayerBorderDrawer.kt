/*
 * Draws a decorative border into a Compose DrawScope, as an object usable wherever a (DrawScope)
 * -> Unit is expected. The constructor that was called fixes the kind. Each time invoke runs, it
 * branches on that kind and converts the dp sizes to pixels with the scope's current density.
 * Nothing is kept between draws.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

// kind 0 draws a gradient rounded border, kind 1 the top edge with rounded corners.
class PlayerBorderDrawer : (DrawScope) -> Unit {
    /**
     * Set only by the constructors, so it is 0 or 1; invoke treats every value other than 0 as the
     * top-edge style.
     */
    val kind: Int
    val strokeWidth: Float
    val cornerRadius: Float
    /**
     * Read as a packed Compose color value through Color(color.toULong()), not as a plain ARGB
     * int.
     */
    val color: Long

    /**
     * Overloads differ only in parameter order, so positional arguments pick the kind: (2f,
     * 0xFF..L, 20f) gives kind 0, and (2f, 20f, 0xFF..L) gives kind 1.
     */
    constructor(strokeWidth: Float, color: Long, cornerRadius: Float) {
        this.kind = 0
        this.strokeWidth = strokeWidth
        this.color = color
        this.cornerRadius = cornerRadius
    }

    constructor(strokeWidth: Float, cornerRadius: Float, color: Long) {
        this.kind = 1
        this.strokeWidth = strokeWidth
        this.cornerRadius = cornerRadius
        this.color = color
    }

    override fun invoke(scope: DrawScope): Unit {
        when (kind) {
            0 -> {
                val bw = with(scope) { Dp(strokeWidth).toPx() }
                // A stroke is centred on its path, so the rectangle is inset by half the stroke
                // width to keep the whole stroke inside the bounds. For example, 2dp at density 3
                // gives bw = 6px and half = 3px.
                val half = bw / 2f
                // The gradient runs diagonally from the inset top-left to the inset bottom-right.
                // Only the first and last 35% carry colour at half alpha, so two opposite corners
                // are tinted and the middle fades out.
                val gradient = Brush.linearGradient(
                    0.0f to Color(color.toULong()).copy(alpha = 0.5f),
                    0.35f to Color.Transparent,
                    0.65f to Color.Transparent,
                    1.0f to Color(color.toULong()).copy(alpha = 0.5f),
                    start = Offset(half, half),
                    end = Offset(scope.size.width - half, scope.size.height - half)
                )
                // The corner radius is reduced by the inset so the outer edge keeps the requested
                // curve: 20dp at density 3 gives 60 - 3 = 57px. It is clamped to 0 when the stroke
                // is wider than twice the corner.
                val radius = (with(scope) { Dp(cornerRadius).toPx() } - half).let { if (it < 0f) 0f else it }
                scope.drawRoundRect(
                    brush = gradient,
                    topLeft = Offset(half, half),
                    size = Size(scope.size.width - 2 * half, scope.size.height - 2 * half),
                    cornerRadius = CornerRadius(radius),
                    style = Stroke(bw)
                )
            }

            else -> {
                val bw = with(scope) { Dp(strokeWidth).toPx() }
                val radius = with(scope) { Dp(cornerRadius).toPx() }

                // An open path. It rises from (0, radius) along the top-left quarter circle (180°
                // to 270°), runs straight to (width - radius, 0), then follows the top-right
                // quarter circle down to (width, radius). There is no inset here, so the stroke is
                // centred on the top edge.
                val topPath = Path().apply {
                    moveTo(0f, radius)
                    arcTo(
                        rect = Rect(
                            left = 0f,
                            top = 0f,
                            right = 2 * radius,
                            bottom = 2 * radius
                        ),
                        startAngleDegrees = 180f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                    lineTo(scope.size.width - radius, 0f)
                    arcTo(
                        rect = Rect(
                            left = scope.size.width - 2 * radius,
                            top = 0f,
                            right = scope.size.width,
                            bottom = 2 * radius
                        ),
                        startAngleDegrees = 270f,
                        sweepAngleDegrees = 90f,
                        forceMoveTo = false
                    )
                }
                // The same packed-colour reading as kind 0, drawn at full stored alpha rather than
                // at 0.5.
                scope.drawPath(topPath, Color(color.toULong()), style = Stroke(bw))
            }
        }
    }
}
