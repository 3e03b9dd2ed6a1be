/*
 * Suspending effect that runs for a non-empty query while the flag is false: it waits 300 ms,
 * animates the list to item 2 at zero offset, and then sets the flag.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

internal class MeditationMainScreenSearchDelayEffect(
    private val query: String,
    private val listState: LazyListState,
    private val visibleState: MutableState<Boolean>
) {
    suspend fun run() {
        if (query.length > 0 && !visibleState.value) {
            delay(300L)
            // A cancellation during the delay or the scroll leaves the flag false, so the next run
            // tries again.
            listState.animateScrollToItem(2, 0)
            visibleState.value = true
        }
    }
}
