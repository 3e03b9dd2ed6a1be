/*
 * Brings the pager to the selected tab with an animated scroll.
 */
package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

suspend fun scrollPagerToSelectedTab(pagerState: PagerState,expanded: MutableState<Boolean>, selectedTabIndex: MutableIntState) {
    // Skips the scroll while expanded or when the pager already shows that page.
    if (!expanded.value && selectedTabIndex.intValue != pagerState.currentPage) {
        pagerState.animateScrollToPage(selectedTabIndex.intValue)
    }
}
