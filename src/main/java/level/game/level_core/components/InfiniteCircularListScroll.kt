/*
 * Jumps a lazy list, without animation, to the selected item's index, or to index 0 when it is
 * absent.
 */
package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyListState

suspend fun infiniteCircularListScroll(
    items: List<Any>,
    listState: LazyListState,
    selected: Any?
) {
    // With exactly two items the selection is ignored and index 2 is used.
    if (items.size == 2) {
        listState.scrollToItem(2)
    } else {
        val index = items.indexOf(selected).let { if (it < 0) 0 else it }
        listState.scrollToItem(index)
    }
}
