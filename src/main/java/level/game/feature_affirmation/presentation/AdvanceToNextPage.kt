/*
 * Animates the pager one page forward, wrapping from the last page back to the first.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

suspend fun advanceToNextPage(pagerState: PagerState, pageTotal: MutableIntState) {
    // With 5 pages, page 4 gives (4 + 1) % 5 = 0.
    val nextPage = (pagerState.currentPage + 1) % pageTotal.intValue
    pagerState.animateScrollToPage(nextPage)
}
