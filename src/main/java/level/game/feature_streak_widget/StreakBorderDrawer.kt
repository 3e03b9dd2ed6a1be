/*
 * Draw callback that paints the content, then a 60%-opaque white rounded border over it using the
 * given stroke.
 */
package level.game.feature_streak_widget

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class StreakBorderDrawer(
    private val stroke: Stroke
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        // The corner radius converts 20 dp with the scope's density, so 50 px at density 2.5.
        val radius = with(scope) { 20.dp.toPx() }
        scope.drawRoundRect(
            color = Color(0xFFFFFFFF).copy(alpha = .6f),
            cornerRadius = CornerRadius(x = radius, y = radius),
            style = stroke
        )
    }
}
