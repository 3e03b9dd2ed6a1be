package level.game.level_core.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Custom shape for discount tag
 */
class PaymentCardDiscountTagShape : Shape {
    /**
     * Creates the outline of the shape for the specified size, layout direction, and density.
     * @param size The size of the shape.
     * @param layoutDirection The layout direction of the shape.
     * @param density The density of the shape.
     * @return The outline representing the shape.
     */
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Offsets of 25f and 10f are raw pixels, so they do not scale with density. Layout
        // direction is not used, so the shape is not mirrored.
        return Outline.Generic(
            path = Path().apply {
                moveTo(0f, 0f)
                // The control point lies on the line, so the top edge is straight.
                quadraticBezierTo(
                    size.width / 2, 0f,
                    size.width, 0f
                )
                // The control point sits 25px below the bottom edge, so the right side bulges
                // outward and ends 10px above the bottom.
                quadraticBezierTo(
                    size.width, size.height + 25f,
                    size.width, size.height - 10f
                )
                // This curve and the next form a notch whose centre rises to 80% of the height.
                quadraticBezierTo(
                    size.width * 0.7f, size.height * 0.9f,
                    size.width * 0.5f, size.height * 0.8f
                )
                quadraticBezierTo(
                    size.width * 0.3f, size.height * 0.9f,
                    0f, size.height - 10f
                )
                quadraticBezierTo(
                    0f, size.height / 2,
                    0f, 0f
                )
                close()
            }
        )
    }
}
