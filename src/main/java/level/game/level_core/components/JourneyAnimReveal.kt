/*
 * Suspends for 100 ms and then sets the given visibility state to true.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun journeyAnimReveal(visibleState: MutableState<Boolean>) {
    delay(100)
    visibleState.value = true
}
