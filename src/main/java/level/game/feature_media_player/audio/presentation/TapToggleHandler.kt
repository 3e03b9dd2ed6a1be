/*
 * Runs tap detection whose only callback is a StateSetterLambda built over visibleState. Each tap
 * invokes it with the tap position.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import unnamed.StateSetterLambda

class TapToggleHandler(
    private val visibleState: MutableState<*>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = StateSetterLambda(visibleState, 21)
        )
    }
}
