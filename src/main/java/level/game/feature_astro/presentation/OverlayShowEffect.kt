/*
 * Sets the given state to true after a cancellable one-second delay.
 */
package level.game.feature_astro.presentation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun OverlayShowEffect(
    visibleState: MutableState<Boolean>,
) {
    delay(1000)
    visibleState.value = true
}
