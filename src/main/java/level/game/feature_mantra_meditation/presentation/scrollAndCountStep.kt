/*
 * Scrolls the list forward 1000 pixels, waits 200 milliseconds, then increments the counter, so
 * each call counts one step.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.gestures.scrollBy

internal suspend fun scrollAndCountStep(listState: androidx.compose.foundation.lazy.LazyListState, counter: androidx.compose.runtime.MutableIntState) {
    listState.scrollBy(1000f)
    kotlinx.coroutines.delay(200)
    counter.intValue++
}
