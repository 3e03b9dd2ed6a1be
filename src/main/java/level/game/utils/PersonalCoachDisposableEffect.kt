/*
 * Compose disposable effect result that unregisters a PersonalCoachLifecycleObserver from the
 * owner's lifecycle when the effect is disposed.
 */
package level.game.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class PersonalCoachDisposableEffect(
    val lifecycleOwner: LifecycleOwner,
    val lifecycleObserver: PersonalCoachLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
