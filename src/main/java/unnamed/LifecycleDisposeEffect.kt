/*
 * Removes the lifecycle observer from its owner's lifecycle when the Compose disposable effect is
 * disposed.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleDisposeEffect(
  private val lifecycleOwner: LifecycleOwner,
  private val observer: MultiLifecycleObserver,
): DisposableEffectResult {
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
