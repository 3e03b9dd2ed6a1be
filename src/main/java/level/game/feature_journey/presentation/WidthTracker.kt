/*
 * Records a layout's measured height into two states on each callback: raw pixels in widthPx and
 * the Density-converted Dp value in widthDp.
 */
package level.game.feature_journey.presentation

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class WidthTracker(
    private val density: Density,
    private val widthPx: MutableFloatState,
    private val widthDp: MutableState<Dp>,
    private val variant: Int,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coords: LayoutCoordinates) {
        // All three branches make the same writes, so variant does not change the result.
        when (variant) {
            0 -> {
                widthPx.floatValue = coords.size.height.toFloat()
                // Example: a height of 300 px at density 2.0 stores 300f in widthPx and 150.dp in
                // widthDp.
                widthDp.value = with(density) { coords.size.height.toDp() }
            }

            1 -> {
                widthPx.floatValue = coords.size.height.toFloat()
                widthDp.value = with(density) { coords.size.height.toDp() }
            }

            else -> {
                widthPx.floatValue = coords.size.height.toFloat()
                widthDp.value = with(density) { coords.size.height.toDp() }
            }
        }
    }
}
