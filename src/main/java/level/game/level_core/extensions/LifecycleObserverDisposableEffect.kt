/*
 * Result for a Compose DisposableEffect that removes the observer from the given Lifecycle when
 * the effect is disposed; this class never adds the observer.
 */
package level.game.level_core.extensions

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverDisposableEffect(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
