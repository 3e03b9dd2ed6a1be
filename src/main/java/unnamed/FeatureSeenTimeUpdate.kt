/*
 * Stores the current epoch second in lastSeenSeconds, but only while the pager is mid-scroll.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.datetime.Clock

suspend fun featureSeenTimeUpdate(pagerState: PagerState, lastSeenSeconds: MutableState<Long>) {
    if (pagerState.isScrollInProgress) {
        lastSeenSeconds.value = Clock.System.now().toEpochMilliseconds() / 1000
    }
}
