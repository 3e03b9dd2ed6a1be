/*
 * Outlines an upward-pointing isosceles triangle that fills the given size, with its apex at the
 * top center and its base along the bottom edge.
 */
package level.game.level_core.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class Triangle : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val trianglePath = Path().apply {
            moveTo(size.width / 2f, 0f)
            lineTo(size.width, size.height)
            // The path is never closed explicitly; the generic outline fills it as if it were
            // closed back to the apex.
            lineTo(0f, size.height)
        }
        return Outline.Generic(trianglePath)
    }
}
