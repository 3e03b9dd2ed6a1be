/*
 * Compose disposable effect result that removes the given lifecycle observer from the owner's
 * lifecycle when the effect is disposed.
 */
package level.game.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposableEffect(
    val lifecycleOwner: LifecycleOwner,
    val lifecycleObserver: androidx.lifecycle.LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
