/*
 * Cleanup for a Compose disposable effect: on dispose, it ends any active dictation and then sets
 * the dictating state to mute.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.runtime.DisposableEffectResult

class AffirmationScrollDisposable(
    private val state: AffirmationScreenState,
    private val onEvent: (AffirmationEvents) -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        if (state.dictating) {
            onEvent(AffirmationEvents.ToggleDictating(""))
        }
        // Mute is sent whether or not dictation was active.
        onEvent(AffirmationEvents.ChangeDictatingState(DictatingState.MUTE))
    }
}
