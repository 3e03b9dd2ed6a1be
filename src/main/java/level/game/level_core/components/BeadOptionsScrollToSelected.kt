/*
 * Suspend block that jumps the list, with no animation, to the item equal to value in list, or to
 * the first item when value is absent.
 */
package level.game.level_core.components

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class BeadOptionsScrollToSelected(
    private val state: LazyListState,
    private val list: List<Int>,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // indexOf gives -1 for a missing value, so coerceAtLeast(0) falls back to index 0; for
        // example, value 7 in [3, 5] scrolls to index 0.
        val index = list.indexOf(value).coerceAtLeast(0)
        // An offset of 0 aligns the item's start with the list's start.
        state.scrollToItem(index, 0)
    }
}
