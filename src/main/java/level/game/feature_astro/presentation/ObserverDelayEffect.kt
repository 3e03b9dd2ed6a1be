/*
 * After a cancellable 500-millisecond wait, sets the given state to true.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun ObserverDelayEffect(
    visibleState: MutableState<Boolean>,
) {
    delay(500)
    visibleState.value = true
}
