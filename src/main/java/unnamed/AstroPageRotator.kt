/*
 * Cycles the selected page forever, first after 2500 ms and then every 2500 ms, until the calling
 * coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun CoroutineScope.AstroPageRotator(
    selectedAstroPageState:
    MutableIntState,
    activityCompletedDates: List<*>
) {
    delay(2500)
    do {
        // Wraps around: with 3 dates, page 2 becomes 0; an empty list makes the modulo throw.
        selectedAstroPageState.intValue =
            (selectedAstroPageState.intValue + 1) % activityCompletedDates.size
        delay(2500)
    } while (true)
}
