/*
 * Animates the pager one page forward, wrapping from the last page to 0; pageCount must be
 * positive.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState

suspend fun featurePagerAutoScrollStep(pagerState: PagerState, pageCount: Int) {
    val nextPage = (pagerState.currentPage + 1) % pageCount
    pagerState.animateScrollToPage(nextPage)
}
