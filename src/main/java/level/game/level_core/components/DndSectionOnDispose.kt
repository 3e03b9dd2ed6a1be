/*
 * Cleanup result for a Compose disposable effect: detaches the observer from the owner's
 * lifecycle, then may notify the callback.
 */
package level.game.level_core.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class DndSectionOnDispose(
    private val owner: LifecycleOwner,
    private val observer: DndLifecycleObserver,
    private val invokeOnDispose: Boolean,
    private val onDisposeCallback: (conversationId: Boolean, data: Boolean) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        // The callback runs only when invokeOnDispose is set, and here it is given false for both
        // arguments.
        if (invokeOnDispose) {
            onDisposeCallback(
                false,
                false
            )
        }
    }
}
