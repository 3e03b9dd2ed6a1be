/*
 * Runs the same tap detection as the press handler, differing only in the constant passed to the
 * tap helper (1) and to the long-press forwarder (9). Each press waits for its release and reports
 * it through onTap(false).
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import java.util.concurrent.CancellationException
import unnamed.EventForwardingCallback

class ReleaseTapHandler(
    private val onTap: (Boolean) -> Unit,
    private val onLongPress: () -> Unit,
    private val isPressed: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Detection restarts after every gesture until the pointer input block is cancelled, so
        // these callbacks can run many times.
        detectTapGestures(
            onPress = {
                // A cancelled gesture counts as not released
                val released =
                    try {
                        // A release only counts when tryAwaitRelease returns true; a consumed or
                        // cancelled gesture skips onTap.
                        tryAwaitRelease()
                    } catch (e: CancellationException) {
                        false
                    }
                if (released) onTap(false)
            },
            onTap = StoriesTapHandler(onLongPress, isPressed, 1),
            onLongPress = EventForwardingCallback(9, onTap as (Any?) -> Any?) as (Offset) -> Unit
        )
    }
}
