/*
 * Unregisters a lifecycle observer from its owner when the DisposableEffect that returned this
 * result leaves composition.
 */
package level.game.feature_streak_widget

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class ObserverDisposable(
    val owner: LifecycleOwner,
    val observer: androidx.lifecycle.LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
