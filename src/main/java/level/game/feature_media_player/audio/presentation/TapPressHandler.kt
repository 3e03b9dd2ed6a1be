/*
 * Detects taps and sends each one to a PlayerEffectLambda that wraps this pointer scope, the onTap
 * callback and the pressed state.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapPressHandler(
    private val onTap: Function1<*, *>,
    private val pressedState: MutableState<*>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val onTapWrapper = PlayerEffectLambda(
            this,
            onTap,
            pressedState
        )
        // Only onTap is supplied, so double-tap, long-press and press callbacks stay at their
        // defaults.
        detectTapGestures(
            onTap = onTapWrapper as (Offset) -> Unit
        )
    }
}
