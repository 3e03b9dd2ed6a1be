/*
 * Body for a DisposableEffect: on entry it registers a LifecycleStateObserver with the owner's
 * lifecycle, and on dispose it runs the same cleanup as a pause before removing that observer.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner, private val screenState: AffirmationScreenState, private val onEvent: (AffirmationEvents) -> Unit,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleStateObserver(screenState, onEvent)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Stops dictation only if it is running, always sends MUTE, and detaches the observer
        // last.
        return effectScope.onDispose {
            if (screenState.dictating) {
                onEvent.invoke(AffirmationEvents.ToggleDictating(text = "", language = 1))
            }
            onEvent.invoke(AffirmationEvents.ChangeDictatingState(DictatingState.MUTE))
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
