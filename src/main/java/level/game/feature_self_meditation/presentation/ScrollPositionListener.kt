package level.game.feature_self_meditation.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent

/**
 * A lambda function that is used to listen for scroll position changes of a picker item.
 *
 * This class implements `Function1` and is used to trigger the `onSelected` callback
 * when an item is scrolled to the center.
 *
 * @param itemWidth The size of one item.
 * @param itemIndex The index of the current item.
 * @param onSelected A lambda to be called when an item is selected.
 * @param durations The list of duration strings.
 * @param selectedIndex The state of the currently selected index.
 * @param durationsState The state of the list of durations.
 */
internal class ScrollPositionListener(
    private val itemWidth: Float,
    private val itemIndex: Int,
    private val onSelected: (Int, Int) -> Unit,
    private val durations: List<String>,
    private val selectedIndex: MutableIntState,
    private val durationsState: MutableState<List<String>>
) :
    Function1<LayoutCoordinates, Unit> {
    /**
     * Runs on every layout position change, so it fires repeatedly while scrolling. The check on
     * selectedIndex limits onSelected to one call per newly centred item.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        // Vertical position of the item, shifted back by one item.
        val y = coordinates.positionInParent().y - itemWidth
        val itemPerViewPort = 3
        // The bounds are exclusive and in pixels, like positionInParent. With itemWidth 60, the
        // shifted y must lie between 120 and 240, which is a raw y between 180 and 300.
        val isCentered = y > (itemWidth * itemPerViewPort) - itemWidth &&
                y < (itemWidth * itemPerViewPort) + itemWidth
        // Entries are looked up one position before itemIndex. Item 4 reads entry 3.
        val index = (itemIndex - 1)
        if (isCentered && selectedIndex.intValue != index) {
            // An empty or non-numeric entry falls back to 20 minutes.
            val minutes =
                durations[(itemIndex - 1) % durationsState.value.size].takeIf { it.isNotEmpty() }
                    ?.toIntOrNull() ?: 20
            // onSelected gets the wrapped index, but selectedIndex stores the unwrapped itemIndex
            // - 1. The comparison above is therefore against the unwrapped value.
            onSelected(index % durationsState.value.size, minutes)
            selectedIndex.intValue = (itemIndex - 1)
        }
    }
}
