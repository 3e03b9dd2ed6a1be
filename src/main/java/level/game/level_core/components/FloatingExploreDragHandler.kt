/*
 * Supplies the pointer-input handler for dragging an item in the floating explore list. When the
 * pointer scope invokes it, it builds four callback objects from subsets of the shared drag state
 * and passes them, with the scope, to DragGestureDetectorKt.h. That state includes the dragging
 * flag, the source and target indices, the horizontal and vertical offsets, the item list and
 * haptics. The handler keeps none of its own.
 */
package level.game.level_core.components

import androidx.compose.foundation.gestures.DragGestureDetectorKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import level.game.feature_performance.presentation.PerformanceActionLambda
import level.game.level_core.data.ExploreDynamicItemData

/**
 * Every constructor value is held only so it can be forwarded to the callbacks.
 */
class FloatingExploreDragHandler(
    private val isDraggingState: MutableState<Boolean>,
    private val fromIndexState: MutableState<Int>,
    private val startIndex: Int,
    private val startX: Float,
    private val startY: Float,
    private val slotIndex: Int,
    private val offsetThreshold: Float,
    private val hapticFeedback: HapticFeedback,
    private val offsetState: MutableState<Float>,
    private val targetIndexState: MutableState<Int>,
    private val itemData: ExploreDynamicItemData,
    private val itemsState: MutableState<List<ExploreDynamicItemData>>,
    private val dropIndex: Int,
    private val offsetYState: MutableState<Float>,
    private val listState: MutableState<*>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only DragOffsetHandler gets the item list, item data and dropIndex, and only
        // DragSelectionHandler gets listState. PlayerControlAction and PerformanceActionLambda
        // share the offset and target-index states with the literals 0 and 13.
        DragGestureDetectorKt.h(
            this,
            DragOffsetHandler(
                isDraggingState, fromIndexState, startIndex,
                startX, startY, slotIndex, offsetThreshold, hapticFeedback,
                offsetState, targetIndexState, itemData, itemsState,
                dropIndex, offsetYState
            ),
            PlayerControlAction(
                offsetState, targetIndexState,
                0
            ),
            PerformanceActionLambda(
                offsetState, 13, targetIndexState,
                offsetYState
            ),
            DragSelectionHandler(
                fromIndexState, startX, startY, offsetThreshold,
                offsetYState, hapticFeedback, listState
            )
        )
    }
}
