/*
 * Turns drag movement into a selection on a four-column grid. Each call adds the drag delta to the
 * shared dragOffset and maps that running position to a cell using item size plus spacing. It then
 * writes the cell's index to selectedIndex, giving haptic feedback only when the index actually
 * changes. Its signature matches a drag callback that takes the pointer change and the delta.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange

class DragSelectionHandler(
    private val dragOffset: MutableState<Offset>,
    private val itemSize: Float,
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val selectedIndex: MutableState<Int>,
    private val hapticFeedback: HapticFeedback,
    private val items: State<List<*>>
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(change: PointerInputChange, offset: Offset) {
        // Consuming the change marks it as handled, so other pointer handlers see it as already
        // used.
        change.consume()
        val newDragOffset = Offset(
            dragOffset.value.x + offset.x,
            dragOffset.value.y + offset.y
        )
        dragOffset.value = newDragOffset

        // Calculate the new index based on drag position
        val col = (newDragOffset.x / (itemSize + horizontalSpacing))
            .toInt()
            .coerceIn(0, 3) // 4 columns
        val row = (newDragOffset.y / (itemSize + verticalSpacing)).toInt()
        // Example: itemSize 50 and horizontalSpacing 10 put x 130 in col 2; y 70 with
        // verticalSpacing 10 gives row 1; 10 items give maxRows 9 / 4 = 2, so the index is 6.
        // Negative positions clamp to column or row 0. Items must be non-empty, because coerceIn
        // with an upper bound of -1 throws.
        val maxRows = (items.value.size - 1) / 4
        val newIndex = (row.coerceIn(0, maxRows) * 4 + col)
            .coerceIn(0, items.value.size - 1)

        // Update selected index if it changed
        if (newIndex != selectedIndex.value) {
            selectedIndex.value = newIndex
            hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
