/*
 * Starts the loading sequence in a new coroutine of the given scope, but only while the done flag
 * is false.
 */
package level.game

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun launchLoadingSequence(
    coroutineScope: CoroutineScope,
    doneState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>
) {
    if (!doneState.value) {
        coroutineScope.launch {
            runLoadingSequence(loadingState, doneState)
        }
    }
}
