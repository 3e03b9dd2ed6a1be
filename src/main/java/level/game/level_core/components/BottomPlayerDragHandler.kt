/*
 * Pointer-input handler that sets up drag detection for the bottom player. Each drag movement goes
 * to LevelComposeLambda with minOffsetY, the coroutine scope and both animatables, and the end of
 * a drag goes to SwipeDirectionAction with the horizontal animatable, enabled flag, threshold and
 * direction state.
 */
package level.game.level_core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

internal class BottomPlayerDragHandler(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val threshold: Float,
    private val direction: MutableIntState,
    private val coroutineScope: CoroutineScope,
    private val offsetYAnimatable: Animatable<Float, AnimationVector1D>,
    private val minOffsetY: Float
) : PointerInputEventHandler {
    /**
     * detectDragGestures loops over gestures for as long as this pointer input runs; onDragEnd
     * fires only when a drag completes, not when it is cancelled.
     */
    override suspend fun PointerInputScope.invoke() {
        // onDrag is a plain, non-suspend callback, so coroutineScope is passed along for any
        // suspending work it must start.
        detectDragGestures(
            onDragEnd = SwipeDirectionAction(
                offsetAnimatable,
                enabled,
                threshold,
                direction
            ),
            onDrag = LevelComposeLambda(minOffsetY, 0, coroutineScope, offsetAnimatable, offsetYAnimatable)
        )
    }
}
