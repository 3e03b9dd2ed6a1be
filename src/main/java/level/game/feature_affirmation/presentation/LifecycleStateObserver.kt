/*
 * Lifecycle observer that silences dictation whenever the screen pauses or stops; all other
 * lifecycle events are ignored.
 */
package level.game.feature_affirmation.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStateObserver(
    private val screenState: AffirmationScreenState,
    private val onEvent: (AffirmationEvents) -> Unit,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // If dictation is active, it is toggled off with empty text and language 1, and MUTE
            // is then sent regardless. A normal move to the background fires ON_PAUSE then
            // ON_STOP, so MUTE is sent twice.
            Lifecycle.Event.ON_PAUSE -> {
                if (screenState.dictating) {
                    onEvent.invoke(AffirmationEvents.ToggleDictating(text = "", language = 1))
                }
                onEvent.invoke(AffirmationEvents.ChangeDictatingState(DictatingState.MUTE))
            }
            Lifecycle.Event.ON_STOP -> {
                if (screenState.dictating) {
                    onEvent.invoke(AffirmationEvents.ToggleDictating(text = "", language = 1))
                }
                onEvent.invoke(AffirmationEvents.ChangeDictatingState(DictatingState.MUTE))
            }
            else -> {}
        }
    }
}
