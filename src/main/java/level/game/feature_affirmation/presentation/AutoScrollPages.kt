/*
 * Plays a hint on a pager five times: after a pause, it drags the pager 150 pixels forward, then
 * animates it back to page 0.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun autoScrollPages(pagerState: PagerState) {
    repeat(5) {
        delay(500)
        pagerState.scrollBy(
            value = 150f,
        )
        delay(300)
        pagerState.animateScrollToPage(0)
        delay(300)
    }
}
