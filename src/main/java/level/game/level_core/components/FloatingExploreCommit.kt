/*
 * Builds a suspend block that applies a finished drag-reorder. Once dragging has stopped and the
 * source and target indices are both set and differ, it plays a long-press haptic, moves the item,
 * publishes a new list and clears both indices.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.data.ExploreDynamicItemData

// Once dragging stops, moves the dragged item from its source index to the target index
internal fun floatingExploreCommit(
    isDraggingState: MutableState<Boolean>,
    fromIndexState: MutableState<Int>,
    toIndexState: MutableState<Int>,
    hapticFeedback: HapticFeedback,
    itemsState: MutableState<List<ExploreDynamicItemData>>
): suspend CoroutineScope.() -> Unit = {
    if (!isDraggingState.value) {
        // -1 means no source index is pending, so nothing is moved.
        if (fromIndexState.value != -1) {
            if (toIndexState.value != -1 && fromIndexState.value != toIndexState.value) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                // Works on a copy and assigns it back, so the state receives a new list object.
                val list = itemsState.value.toMutableList()
                val item = list.removeAt(fromIndexState.value)
                // The target index applies to the list after removal: moving index 1 to 3 in
                // [A,B,C,D] gives [A,C,D,B].
                list.add(toIndexState.value, item)
                itemsState.value = list
                // Indices are cleared only after a move, so an unchanged drop leaves them set.
                fromIndexState.value = -1
                toIndexState.value = -1
            }
        }
    }
}
