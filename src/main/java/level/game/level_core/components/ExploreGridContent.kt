/*
 * Lays out a flat list of explore items as a grid of four columns and lets the user reorder them
 * by long-press dragging when dragEnabled is set. The drag callbacks write into the shared states:
 * startOffset and endOffset track the pointer, selectedItem marks the item being moved,
 * selectedIndex the cell under it, isHighlighted whether that cell differs from the origin, and
 * dragState whether a drag is running. Each cell reads these states to animate its scale, alpha
 * and background, and a floating copy of selectedItem follows the offsets on top of the grid. On
 * drop the list is rewritten with the item moved to its new slot, and every drag state but
 * selectedIndex is reset.
 */
package level.game.level_core.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import level.game.level_core.data.ExploreDynamicItemData

class ExploreGridContent(
    val density: Density,
    val spacing: Float,
    val selectedItem: MutableState<ExploreDynamicItemData?>,
    val itemSize: Float,
    val rowSpacing: Float,
    val rows: MutableState<List<ExploreDynamicItemData>>,
    val selectedIndex: MutableState<Int>,
    val isHighlighted: MutableState<Boolean>,
    val dragEnabled: MutableState<Boolean>,
    val haptics: HapticFeedback,
    val startOffset: MutableState<Offset>,
    val endOffset: MutableState<Offset>,
    val dragState: MutableState<Boolean>,
    val onClick: () -> Unit,
    val onDragStart: (ExploreDynamicItemData) -> Unit,
    val onDragEnd: (ExploreDynamicItemData) -> Unit

) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Drag positions arrive in pixels, so the dp sizes are converted once here; spacing is the
        // vertical gap between rows and rowSpacing the horizontal gap between cells.
        val pxItemSize = with(density) { itemSize.dp.toPx() }
        val pxItemSpacing = with(density) { rowSpacing.dp.toPx() }
        val pxSpacing = with(density) { spacing.dp.toPx() }
        Column(
            verticalArrangement = Arrangement.spacedBy(spacing.dp)
        ) {
            // Cells are numbered row by row, four to a row, so the flat index is rowIndex * 4 +
            // columnIndex; the last row may hold fewer than four.
            rows.value.chunked(4).forEachIndexed { rowIndex, rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(rowSpacing.dp)
                ) {
                    rowItems.forEachIndexed { columnIndex, item ->
                        val index = rowIndex * 4 + columnIndex
                        // isSelected marks the cell whose item is being dragged, while
                        // selectedTransition marks the cell the drag currently targets; both can
                        // change on every drag event.
                        val isSelected = item == selectedItem.value
                        val selectedTransition =
                            selectedIndex.value == index && isHighlighted.value
                        // The cell is 10 dp taller than wide. The pointerInput is keyed on
                        // item.id, so when reordering places a different item in this slot the
                        // detector restarts with that item's index, row and column instead of the
                        // ones captured earlier.
                        Box(
                            modifier = Modifier
                                .width(itemSize.dp)
                                .height((itemSize.dp.value + 10).dp)
                                .then(
                                    if (dragEnabled.value) Modifier.pointerInput(item.id) {
                                        // Dragging starts only after a long press. Each drag event
                                        // adds its delta to endOffset, and endOffset minus
                                        // startOffset is the dragged copy's top-left corner in
                                        // grid pixels, because the start handler seeds endOffset
                                        // with the cell origin plus the touch point. A cancel
                                        // resets the same state as a drop but never reorders.
                                        detectDragGesturesAfterLongPress(
                                            onDragStart = { offset ->
                                                haptics.performHapticFeedback(
                                                    HapticFeedbackType.LongPress
                                                )
                                                // the dragged copy starts over the pressed cell
                                                startOffset.value = offset
                                                endOffset.value = Offset(
                                                    columnIndex * (pxItemSize + pxItemSpacing) + offset.x,
                                                    rowIndex * (pxItemSize + pxSpacing) + offset.y
                                                )
                                                selectedItem.value = item
                                                selectedIndex.value = index
                                                dragState.value = true
                                            },
                                            onDrag = { change, dragAmount ->
                                                change.consume()
                                                endOffset.value += dragAmount
                                                // cell currently under the dragged copy
                                                val position = endOffset.value - startOffset.value
                                                val targetColumn =
                                                    ((position.x + pxItemSize / 2) / (pxItemSize + pxItemSpacing)).toInt()
                                                val targetRow =
                                                    ((position.y + pxItemSize / 2) / (pxItemSize + pxSpacing)).toInt()
                                                val target = targetRow * 4 + targetColumn
                                                val inGrid = targetColumn in 0 until 4 && target in rows.value.indices
                                                isHighlighted.value = inGrid && target != index
                                                if (inGrid) {
                                                    // Adding half an item before dividing picks the cell
                                                    // holding the copy's centre: with 100 px items and
                                                    // 20 px gaps the stride is 120, so a copy at x 170
                                                    // gives (170 + 50) / 120 = 1.83, column 1. toInt
                                                    // truncates toward zero, so a copy up to half an
                                                    // item past the left or top edge still maps to
                                                    // column or row 0. selectedIndex follows the target
                                                    // even when it is the origin cell, which leaves
                                                    // isHighlighted false.
                                                    selectedIndex.value = target
                                                }
                                            },
                                            onDragEnd = {
                                                val target = selectedIndex.value
                                                if (isHighlighted.value) {
                                                    // A drop moves the item only when the final target
                                                    // was highlighted. Removing and reinserting shifts
                                                    // the items in between: dragging B in [A, B, C, D,
                                                    // E] to target 3 gives [A, C, D, B, E].
                                                    val reordered = rows.value.toMutableList()
                                                    val from = reordered.indexOf(item)
                                                    // The source position is found by equality in the
                                                    // current list; a missing item, an out-of-range
                                                    // target or an unchanged position leaves the list
                                                    // untouched. Assigning a new list to rows triggers
                                                    // recomposition.
                                                    if (from >= 0 && target in reordered.indices && target != from) {
                                                        reordered.removeAt(from)
                                                        reordered.add(target, item)
                                                        rows.value = reordered
                                                    }
                                                }
                                                selectedItem.value = null
                                                isHighlighted.value = false
                                                dragState.value = false
                                                startOffset.value = Offset.Zero
                                                endOffset.value = Offset.Zero
                                            },
                                            onDragCancel = {
                                                selectedItem.value = null
                                                isHighlighted.value = false
                                                dragState.value = false
                                                startOffset.value = Offset.Zero
                                                endOffset.value = Offset.Zero
                                            }
                                        )
                                    } else Modifier
                                )
                        ) {
                            // The dragged item's own cell shrinks to 0.8 and fades to half
                            // opacity, while the targeted cell grows to 1.1. Because the dragged
                            // cell is checked first, it never grows even when both conditions
                            // hold.
                            val scale = animateFloatAsState(
                                targetValue = when {
                                    isSelected -> 0.8f
                                    selectedTransition -> 1.1f
                                    else -> 1f
                                }, label = "scaleAnimation"
                            )
                            val alpha = animateFloatAsState(
                                targetValue = if (isSelected) 0.5f else 1f,
                                label = "alphaAnimation"
                            )
                            // The targeted cell also gets a 30% black rounded backdrop that fades
                            // in and out with the highlight.
                            val backgroundAlpha = animateColorAsState(
                                targetValue = when {
                                    selectedTransition -> {
                                        Color(Color.Black.copy(alpha = 0.3f).value)
                                    }
                                    else -> Color(Color.Transparent.value)
                                },
                                label = "backgroundAnimation"
                            )
                            Box(
                                modifier = Modifier
                                    .scale(scale.value)
                                    .alpha(alpha.value)
                                    .background(
                                        color = backgroundAlpha.value,
                                        shape = RoundedCornerShape(10.dp)
                                    )
                            ) {
                                // In drag mode a tap calls onDragEnd with the item; otherwise it
                                // calls onClick and then onDragStart with the item. isSelected
                                // here receives dragEnabled, not whether this cell is being
                                // dragged.
                                CategoryItem(
                                    isSelected = dragEnabled.value,
                                    image = item.imageUrl,
                                    name = item.name,
                                    onClick = {
                                        if (dragEnabled.value) {
                                            onDragEnd.invoke(item)
                                        } else {
                                            onClick.invoke()
                                            onDragStart.invoke(item)
                                        }
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
        // The floating copy exists only while selectedItem is set. It is placed after the grid so
        // it draws above it, at the dragged cell's moving top-left corner shifted left by 1.6 item
        // widths, and is scaled to 1.1 with a shadow.
        val value = selectedItem.value
        if (value != null) {
            // floating copy of the dragged item
            Box(
                modifier = Modifier
                    .offset(
                        x = with(density) { (endOffset.value.x - startOffset.value.x).toDp() }
                                - itemSize.dp * 1.6f,
                        y = with(density) { (endOffset.value.y - startOffset.value.y).toDp() }
                    )
                    .size(itemSize.dp)
                    .clip(RoundedCornerShape(10))
                    .shadow(8.dp)
                    .scale(1.1f)
            ) {
                // The copy shows the same image and name but ignores taps.
                CategoryItem(
                    image = value.imageUrl,
                    name = value.name,
                    onClick = {}
                )
            }
        }
    }
}
