/*
 * Turns horizontal drags into at most one left or right swipe callback per drag. Each drag step
 * adds to the swipeOffset state shared with the caller. Once the total passes +sensitivity or
 * -sensitivity, the matching callback runs and gestureConsumed blocks any more calls. Ending or
 * cancelling the drag sets the offset back to zero and clears the flag.
 */
package level.game.level_core.extensions

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class HorizontalSwipeEventHandler(
    private val swipeOffset: MutableFloatState,
    private val gestureConsumed: MutableState<Boolean>,
    private val sensitivity: Int,
    private val onSwipeRight: () -> Unit,
    private val onSwipeLeft: () -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragEnd = {
                resetSwipeState(swipeOffset, gestureConsumed)
            },
            onDragCancel = {
                resetSwipeState(swipeOffset, gestureConsumed)
            },
            onHorizontalDrag = { change, dragAmount ->
                handleDrag(sensitivity, onSwipeRight, onSwipeLeft, swipeOffset, gestureConsumed, change, dragAmount)
            }
        )
    }

    private companion object {
        private fun resetSwipeState(
            swipeOffset: MutableFloatState,
            gestureConsumed: MutableState<Boolean>,
        ) {
            swipeOffset.floatValue = 0f
            gestureConsumed.value = false
        }

        private fun handleDrag(
            sensitivity: Int,
            onSwipeRight: () -> Unit,
            onSwipeLeft: () -> Unit,
            swipeOffset: MutableFloatState,
            gestureConsumed: MutableState<Boolean>,
            change: PointerInputChange,
            dragAmount: Float,
        ) {
            // Movement is summed with its sign, so moving back and forth cancels out; with
            // sensitivity 50, steps of 30 and 25 reach 55 and fire a right swipe.
            swipeOffset.floatValue = swipeOffset.floatValue + dragAmount
            // The check is strict, so a total of exactly sensitivity fires nothing.
            if (swipeOffset.floatValue > sensitivity) {
                // Right swipe detected
                if (!gestureConsumed.value) {
                    onSwipeRight.invoke()
                    gestureConsumed.value = true
                }
            } else if (swipeOffset.floatValue < -sensitivity) {
                // Left swipe detected
                if (!gestureConsumed.value) {
                    onSwipeLeft.invoke()
                    // After one swipe fires, the flag also blocks the other direction until the
                    // drag ends, even if the total later crosses the opposite threshold.
                    gestureConsumed.value = true
                }
            }
        }
    }
}
