package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Moves the pager to the next page every 5 seconds, wrapping around at the end
internal fun featuredHeaderPageAdvance(
    pagerState: PagerState,
    items: List<*>
): suspend CoroutineScope.() -> Unit = {
    delay(5000L)
    while (true) {
        // The modulo wraps back to page 0, so with 3 items page 2 goes to (2 + 1) % 3 = 0.
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % items.size)
        delay(5000L)
    }
}
