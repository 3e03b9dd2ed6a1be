/*
 * Paints a pill-shaped progress bar: a track over the whole area, then a left-aligned fill whose
 * width is the area width times progress, with colors given as packed Long values.
 */
package level.game.level_core.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasRoundRectDrawer(
    val progress: Float,
    val trackColor: Long,
    val progressColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        // Half the height as corner radius gives semicircular ends; for a 200 by 10 area at
        // progress 0.25 the fill is 50 wide with radius 5.
        val radius = height / 2
        // Track
        scope.drawRoundRect(
            color = Color(trackColor.toULong()),
            topLeft = Offset(0f, 0f),
            size = Size(width, height),
            cornerRadius = CornerRadius(radius, radius),
        )
        // Progress fill
        if (progress > 0f) {
            // Zero or negative progress skips this call and leaves only the track.
            scope.drawRoundRect(
                color = Color(progressColor.toULong()),
                topLeft = Offset(0f, 0f),
                size = Size(width * progress, height),
                cornerRadius = CornerRadius(radius, radius),
            )
        }
    }
}
