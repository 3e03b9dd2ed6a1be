package level.game.level_core.components.draggable_cards

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class DragAndDropListState(
    val lazyListState: LazyListState,
    val onMove: (from: Int, to: Int) -> Unit
) {
    /**
     * Compose state, so composables reading these recompose while a drag moves; null keys mean
     * nothing is dragged or hovered.
     */
    val dragOffset = mutableFloatStateOf(0f)
    val draggedKey = mutableStateOf<Any?>(null)
    val hoveredKey = mutableStateOf<Any?>(null)
}
