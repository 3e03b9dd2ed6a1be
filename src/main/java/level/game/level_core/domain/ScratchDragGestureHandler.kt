/*
 * Handles drags for a scratch canvas. It sends each touch position to onMovedOffset as x and y,
 * and adds each drag step's length to the shared totalPathDrawn state, which the canvas compares
 * against its area.
 */
package level.game.level_core.domain

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

class ScratchDragGestureHandler(
    private val onMovedOffset: (x: Float, y: Float) -> Unit,
    private val totalPathDrawn: MutableFloatState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDrag = { change, offset ->
                onMovedOffset(change.position.x, change.position.y)
                totalPathDrawn.floatValue += offset.getDistance()
                if (change.positionChange() != Offset.Zero) {
                    // The change is consumed only when the pointer moved.
                    change.consume()
                }
            }
        )
    }
}
