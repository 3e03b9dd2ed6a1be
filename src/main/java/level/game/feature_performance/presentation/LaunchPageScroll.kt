/*
 * Starts the animated page scroll in a new coroutine so non-suspending callers can trigger it.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private fun launchPageScroll(scope: CoroutineScope, pagerState: PagerState, page: Int) {
    // Returns at once; cancelling the scope also cancels the scroll.
    scope.launch {
        animatePageScroll(pagerState, page)
    }
}
