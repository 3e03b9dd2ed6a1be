package level.game.level_core.components.draggable_cards

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

class DragAndDropListState(
    val lazyListState: LazyListState,
    val onMove: (from: Int, to: Int) -> Unit
) {
    /**
     * Compose state, so composables reading these recompose while a drag moves; null keys mean
     * nothing is dragged or hovered.
     */
    val dragOffset = mutableFloatStateOf(0f)
    /** Layout of the item as it was when the drag started. */
    val draggedKey = mutableStateOf<LazyListItemInfo?>(null)
    /** List index the dragged item now sits at. */
    val hoveredKey = mutableStateOf<Int?>(null)

    val listState: LazyListState get() = lazyListState

    /** Picks the visible item under the touch as the dragged one. */
    fun onDragStart(offset: Offset) {
        lazyListState.layoutInfo.visibleItemsInfo
            .firstOrNull { item -> offset.y.toInt() in item.offset..(item.offset + item.size) }
            ?.also { item ->
                draggedKey.value = item
                hoveredKey.value = item.index
            }
    }

    /**
     * Adds the drag to the built-up distance and swaps with the visible item the dragged bounds
     * now overlap; onMove gets the old index and then the new one.
     */
    fun onDrag(dragAmount: Offset) {
        dragOffset.floatValue += dragAmount.y
        val dragged = draggedKey.value ?: return
        val currentIndex = hoveredKey.value ?: return
        val startOffset = dragged.offset + dragOffset.floatValue
        val endOffset = dragged.offset + dragged.size + dragOffset.floatValue
        val hovered = lazyListState.layoutInfo.visibleItemsInfo
            .getOrNull(currentIndex - lazyListState.firstVisibleItemIndex) ?: return
        val target = lazyListState.layoutInfo.visibleItemsInfo
            .filterNot { item -> item.offset + item.size < startOffset || item.offset > endOffset || hovered.index == item.index }
            .firstOrNull { item ->
                if (startOffset - hovered.offset < 0f) item.offset > startOffset
                else item.offset + item.size < endOffset
            }
        if (target != null) {
            onMove(currentIndex, target.index)
            hoveredKey.value = target.index
        }
    }

    /**
     * How far the list should scroll while the dragged item reaches past the viewport edge, 0 when
     * it does not.
     */
    fun checkForOverScroll(): Float {
        val dragged = draggedKey.value ?: return 0f
        val startOffset = dragged.offset + dragOffset.floatValue
        val endOffset = dragged.offset + dragged.size + dragOffset.floatValue
        return when {
            dragOffset.floatValue > 0f ->
                (endOffset - lazyListState.layoutInfo.viewportEndOffset).takeIf { it > 0f }
            dragOffset.floatValue < 0f ->
                (startOffset - lazyListState.layoutInfo.viewportStartOffset).takeIf { it < 0f }
            else -> null
        } ?: 0f
    }

    /** Ends or cancels a drag. */
    fun onDragInterrupted() {
        draggedKey.value = null
        hoveredKey.value = null
        dragOffset.floatValue = 0f
    }
}
