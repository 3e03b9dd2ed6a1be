/*
 * Suspend block that copies the pager's current page into selectedPage and reports it through
 * onPageChanged, but only when the two differ.
 */
package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

internal class DescriptionTabsSync(
    private val pagerState: PagerState,
    private val onPageChanged: (Int) -> Unit,
    private val selectedPage: MutableIntState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The check keeps repeated runs on one page quiet. For example, selected 1 and current 2
        // stores 2 and reports 2 once.
        if (selectedPage.intValue != pagerState.currentPage) {
            // The state is updated before the callback, so the callback sees the new value.
            selectedPage.intValue = pagerState.currentPage
            onPageChanged(pagerState.currentPage)
        }
    }
}
