/*
 * Watches pointer events in the Initial pass, so it sees them before child handlers, and never
 * consumes them. Each event bumps a shared counter and, if auto-hide is on, hides the controls
 * when they are visible.
 */
package level.game.feature_media_player.audio.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ControlsAutoHideHandler(
    private val autoHide: Boolean,
    private val tapCount: MutableIntState,
    private val controlsVisible: MutableState<Boolean>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The first event is awaited outside the loop but still counted by the first
            // iteration. The loop only ends when the pointer-input coroutine is cancelled.
            awaitPointerEvent(PointerEventPass.Initial)
            // Counts every pointer event seen in the initial pass and hides the controls when auto-hide is on
            while (true) {
                tapCount.intValue++
                if (controlsVisible.value && autoHide) {
                    controlsVisible.value = false
                }
                awaitPointerEvent(PointerEventPass.Initial)
            }
        }
    }
}
