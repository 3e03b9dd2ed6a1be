/*
 * Outlines a badge with a flat top and straight sides whose bottom edge curves inward from both
 * sides to meet at the bottom center, giving a rounded lower edge.
 */
package level.game.level_core.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class TodayBadgeShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path = Path()
        val w = size.width
        val h = size.height
        // The curves start 40% of the height above the bottom, so on a 30 px badge they begin 12
        // px up.
        val curveRadius = h * 0.4f

        path.moveTo(0f, 0f)
        path.lineTo(w, 0f)
        path.lineTo(w, h - curveRadius)

        // The two cubics meet at (w/2, h), and each has one control point at a bottom corner,
        // which rounds that corner into the bottom edge.
        path.cubicTo(w, h, 0.75f * w, h, w / 2f, h)
        path.cubicTo(0.25f * w, h, 0f, h, 0f, h - curveRadius)

        path.lineTo(0f, 0f)
        path.close()

        return Outline.Generic(path)
    }
}
