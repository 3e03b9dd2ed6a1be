/*
 * Converts a laid-out node's pixel height to dp using the given density and writes it to
 * heightState; every mode stores the same value.
 */
package level.game.feature_profile.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// Stores the measured height of the layout in dp.
class WidthDpUpdater(
    private val density: Density,
    private val heightState: MutableState<Dp>,
    private val mode: Int,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        when (mode) {
            0 -> {
                // At density 2.0, a 300px height becomes 150.dp.
                val heightDp = with(density) { coordinates.size.height.toDp() }
                heightState.value = heightDp
            }
            else -> {
                val heightDp = with(density) { coordinates.size.height.toDp() }
                heightState.value = heightDp
            }
        }
    }
}
