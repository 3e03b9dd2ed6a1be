/*
 * Handles drags for a scratch card. It stores the latest touch position in movedOffsetState and
 * adds each drag step to totalPathDrawn. Both are Compose state, so each write redraws any canvas
 * that reads them.
 */
package level.game.level_core.domain

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange

class ScratchCardDragGestureHandler(
    private val movedOffsetState : MutableState<Offset?>,
    private val totalPathDrawn:  MutableFloatState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDrag = { change, offset ->
                movedOffsetState.value = change.position
                totalPathDrawn.floatValue = totalPathDrawn.floatValue + offset.getDistance()
                if (change.positionChange() != Offset.Zero) {
                    // The change is consumed only when the pointer actually moved, so other
                    // handlers do not also act on it.
                    change.consume()
                }
            }
        )
    }
}
