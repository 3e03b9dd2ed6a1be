/*
 * Waits one second, shows loading for two seconds, then clears loading before marking the sequence
 * done.
 */
package level.game

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun runLoadingSequence(loadingState: MutableState<Boolean>, doneState: MutableState<Boolean>) {
    delay(1000L)

    loadingState.value = true
    delay(2000L)

    loadingState.value = false
    doneState.value = true
}
