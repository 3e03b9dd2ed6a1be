/*
 * Disposal result for a Compose effect that detaches the story lifecycle observer from its owner's
 * lifecycle when the effect leaves composition.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: StoryLifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
