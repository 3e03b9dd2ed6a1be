/*
 * Jumps the pager to the next page, wrapping around; for example, page 4 of 5 goes to page 0.
 */
package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState

suspend fun advanceLeagueIntroPage(pagerState: PagerState) {
    val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
    pagerState.scrollToPage(nextPage)
}
