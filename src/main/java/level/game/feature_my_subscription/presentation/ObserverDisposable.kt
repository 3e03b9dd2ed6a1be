/*
 * Removes a ResumeObserver from its lifecycle owner when a Compose DisposableEffect is disposed.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(private val observer: ResumeObserver , private val lifecycleOwner : LifecycleOwner) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
