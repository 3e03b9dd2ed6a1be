/*
 * Sets up tap-gesture detection on the story's pointer input. Each press waits for its release and
 * reports a completed lift through onTap(false). Taps and long presses go to helper callbacks
 * built from the same constructor arguments.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import unnamed.EventForwardingCallback

class PressTapHandler(
    private val onTap: (Boolean) -> Unit,
    private val onLongPress: () -> Unit,
    private val isPressed: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending for as long as the pointer input block runs, and
        // starts detection again after each gesture ends.
        detectTapGestures(
            onPress = {
                // A cancelled gesture counts as not released
                val released =
                    try {
                        // tryAwaitRelease returns false when the gesture is consumed elsewhere, so
                        // onTap fires only for a real lift of the finger.
                        tryAwaitRelease()
                    } catch (e: CancellationException) {
                        false
                    }
                if (released) onTap(false)
            },
            onTap = StoriesTapHandler(onLongPress, isPressed, 0),
            onLongPress = EventForwardingCallback(8, onTap as (Any?) -> Any?) as (Offset) -> Unit
        )
    }
}
