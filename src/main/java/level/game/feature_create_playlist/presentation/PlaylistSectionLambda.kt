/*
 * Holds one drag handler and one composable, both reading the same three untyped fields, which
 * each path casts to its own types. The pointer path runs on each drag change in a reorderable
 * lazy list. It adds the vertical delta to the drag distance and swaps the dragged item with a
 * visible item it has moved past, reporting the move through onMove. It then launches a scroll
 * when the item reaches beyond the viewport. The composable path uses kind to draw either a row of
 * tabs or a search icon. A caller that passes types not matching the path it invokes gets a
 * ClassCastException.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import level.game.feature_astro.presentation.AstroClickLambda
import level.game.feature_astro.presentation.AstroTabText
import level.game.level_core.components.draggable_cards.DragAndDropListState
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme

/**
 * On the drag path, source is a DragAndDropListState, holder is a MutableState<Job?> and callback
 * is a CoroutineScope, and kind is ignored. For kind 1 they are labels, a MutableIntState and an
 * EventHelper. For any other kind they are an EventHelper, a query String and a (String) -> Unit.
 */
internal class PlaylistSectionLambda(
    private val source: Any?,
    private val kind: Int,
    private val holder: Any?,
    private val callback: Any?,
) : (PointerInputChange, Offset) -> Unit {

    override fun invoke(pointerInputChange: PointerInputChange, offset: Offset) {
        val dragState = source as DragAndDropListState
        val overscrollJob = holder as MutableState<Job?>
        val scope = callback as CoroutineScope
        pointerInputChange.consume()
        val lazyListState = dragState.lazyListState
        val currentIndexOfDraggedItem = dragState.currentIndexOfDraggedItem
        val draggedDistance = dragState.draggedDistance
        // The distance is the total movement since the drag began, not this event's delta: 30 plus
        // an offset.y of 12 gives 42.
        draggedDistance.floatValue = offset.y + draggedDistance.floatValue
        val initiallyDraggedElement = dragState.initiallyDraggedElement

        // Swap with the visible item the dragged item now overlaps
        val draggedItem = initiallyDraggedElement.value
        if (draggedItem != null) {
            // The dragged item's edges are its original layout offset plus the total distance.
            // With offset 200, size 80 and distance 42, the edges are 242 and 322.
            val startOffset = draggedDistance.floatValue + draggedItem.offset
            val endOffset = draggedDistance.floatValue + (draggedItem.offset + draggedItem.size)
            val currentIndex = currentIndexOfDraggedItem.value
            val hoveredItem = if (currentIndex != null) {
                // visibleItemsInfo is indexed from the first visible item, so the absolute index
                // is shifted. If the dragged item's slot has scrolled out of the window, getOrNull
                // yields null and no swap happens.
                lazyListState.layoutInfo.visibleItemsInfo.getOrNull(currentIndex - lazyListState.firstVisibleItemIndex)
            } else {
                null
            }
            if (hoveredItem != null) {
                // Candidates overlap the dragged span and are not the dragged slot itself. When
                // moving up, a neighbour is picked once its top lies below the dragged top: with a
                // neighbour at 120 and the slot at 200, a start of 110 swaps but 150 does not.
                // When moving down, the neighbour's bottom must lie above the dragged bottom.
                val targetItem = lazyListState.layoutInfo.visibleItemsInfo
                    .filterNot { item ->
                        item.offset + item.size < startOffset || item.offset > endOffset || hoveredItem.index == item.index
                    }
                    .firstOrNull { item ->
                        if (startOffset - hoveredItem.offset < 0f) {
                            item.offset > startOffset
                        } else {
                            item.offset + item.size < endOffset
                        }
                    }
                if (targetItem != null) {
                    // onMove gets the old index before the current index is updated, so the next
                    // event measures from the new slot.
                    currentIndexOfDraggedItem.value?.let { dragState.onMove(it, targetItem.index) }
                    currentIndexOfDraggedItem.value = targetItem.index
                }
            }
        }

        // A scroll still running skips the edge check, so scroll jobs never stack; the swap above
        // still happens.
        if (overscrollJob.value?.isActive == true) return

        // Scroll the list while the dragged item reaches past the viewport edge
        val draggedElement = initiallyDraggedElement.value
        // Dragging down gives a positive overshoot past viewportEndOffset, so an end of 1050
        // against 1000 gives 50. Dragging up gives a negative overshoot past the start. Staying
        // inside the viewport gives 0.
        val overscroll = if (draggedElement != null) {
            val startOffset = draggedElement.offset + draggedDistance.floatValue
            val endOffset = (draggedElement.offset + draggedElement.size) + draggedDistance.floatValue
            when {
                draggedDistance.floatValue > 0f ->
                    (endOffset - lazyListState.layoutInfo.viewportEndOffset).takeIf { it > 0f }
                draggedDistance.floatValue < 0f ->
                    (startOffset - lazyListState.layoutInfo.viewportStartOffset).takeIf { it < 0f }
                else -> null
            } ?: 0f
        } else {
            0f
        }
        if (overscroll != 0f) {
            // scrollBy suspends, so it runs in a launched job. The job is stored so the active
            // check above can see it.
            overscrollJob.value = scope.launch { dragState.lazyListState.scrollBy(overscroll) }
        } else {
            overscrollJob.value?.cancel()
        }
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            1 -> {
                val labels = source as List<String>
                val selectedIndex = holder as MutableIntState
                val eventHelper = callback as EventHelper

                // Each label becomes its own Tab. A tab shows as selected when its index equals
                // the state's intValue.
                labels.indices.forEach { i ->
                    val title = labels[i]
                    Row(modifier = Modifier.wrapContentWidth()) {
                        Tab(
                            selected = i == selectedIndex.intValue,
                            onClick = remember(i, selectedIndex, eventHelper) {
                                AstroClickLambda(i, eventHelper, selectedIndex)
                            },
                            text = { AstroTabText(i, title, selectedIndex, 1)() },
                            selectedContentColor = LevelTheme.colors.surface,
                            unselectedContentColor = LevelTheme.colors.surface,
                        )
                    }
                }
            }
            else -> {
                // Any kind other than 1 takes this branch.
                val eventHelper = source as EventHelper
                val query = holder as String
                val onQueryChange = callback as (String) -> Unit

                Box(Modifier.fillMaxWidth()) {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "clear",
                        modifier = Modifier
                            .padding(end = 20.dp)
                            .align(Alignment.CenterEnd)
                            .bounceClick(onClick = remember(eventHelper, query, onQueryChange) {
                                // The query is a remember key, so each new query string produces a
                                // new click lambda with that text.
                                PlaylistClickLambda(eventHelper, 2, query, onQueryChange)
                            })
                            .size(25.dp)
                    )
                }
            }
        }
    }
}
