/*
 * Animates the pager to the given page, suspending until the scroll finishes.
 */
package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToPage(pagerState: PagerState, it: Int) {
    pagerState.animateScrollToPage(it)
}
