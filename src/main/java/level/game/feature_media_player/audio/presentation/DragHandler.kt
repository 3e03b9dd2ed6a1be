/*
 * Starts horizontal drag detection and builds all four of its callbacks from the shared drag
 * state. Only the end handler also gets the offset state and onDrag.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import level.game.feature_journey.presentation.StateResetAction
import unnamed.ComposeLambdaDispatcher
import unnamed.MultiActionFunction1

class DragHandler(
    private val dragState: MutableState<*>,
    private val offsetState: MutableState<*>,
    private val onDrag: Function1<*, *>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The arguments are positional: drag start, drag end, drag cancel, then each horizontal
        // drag movement.
        detectHorizontalDragGestures(
            MultiActionFunction1(27, this, dragState),
            DragEndHandler(dragState, offsetState, onDrag),
            StateResetAction(dragState, 5),
            ComposeLambdaDispatcher(11, this, dragState)
        )
    }
}
