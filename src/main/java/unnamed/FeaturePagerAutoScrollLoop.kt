/*
 * Waits 10 seconds, then every 10 seconds launches one auto-scroll step in scope if at least 10
 * seconds have passed since lastActivitySeconds, an epoch-second value.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.datetime.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun featurePagerAutoScrollLoop(
    scope: CoroutineScope,
    lastActivitySeconds: MutableState<Long>,
    pagerState: PagerState,
    pageCount: Int
) {
    delay(10000)
    // Runs until the surrounding coroutine is cancelled
    while (true) {
        val now = Clock.System.now().toEpochMilliseconds() / 1000
        if (now - lastActivitySeconds.value >= 10) {
            // This is launched as a separate coroutine so the page animation does not delay the
            // next check.
            scope.launch {
                featurePagerAutoScrollStep(pagerState, pageCount)
            }
        }
        delay(10000)
    }
}
