/*
 * Nested scroll hook that records whether the list has left its top position, without taking any
 * scroll.
 */
package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class LevelScaffoldScrollConnection(
    private val listState: LazyListState,
    private val scrolled: MutableState<Boolean>
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Set when the first item is off screen or scrolled past 200 px. For example, index 0 at
        // offset 150 stays false and at 250 becomes true. Because this runs before the list
        // consumes the delta, the flag shows the position before this scroll step.
        val isScrolled =
            listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset > 200
        scrolled.value = isScrolled
        // Returning zero leaves all available scroll to the list.
        return Offset.Zero
    }
}
