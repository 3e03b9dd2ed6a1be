/*
 * Handles each step of a horizontal drag on the thumb: marks the pointer change as consumed,
 * records its position in the shared velocity tracker, then passes the drag amount to dragOffset
 * in a new coroutine. The shared reference must already hold a VelocityTracker, which
 * RefSetterLambda with kind 0 stores when the drag starts.
 */
package level.game.feature_body.presentation.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragTrackerLambda(
    private val velocityTracker: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val thumbOffset: Animatable<Float, AnimationVector1D>,
    private val maxWidthPx: Float,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(pointerInputChange: PointerInputChange, dragAmount: Float) {
        pointerInputChange.consume()

        val vt = velocityTracker.element as VelocityTracker
        // The pointer position is local to the moving thumb, so adding the current offset records
        // it in track coordinates; a touch at x = 10 with the thumb at offset 120 is recorded as
        // 130.
        vt.addPosition(pointerInputChange.uptimeMillis, pointerInputChange.position.copy(x = pointerInputChange.position.x + thumbOffset.value))
        // The drag callback is not a suspend function, so each step launches its own coroutine to
        // update the animated offset.
        scope.launch {
            dragOffset(thumbOffset, dragAmount, maxWidthPx)
        }
    }
}
