/*
 * Suspend block that scrolls the pager to the given page with its default animation.
 */
package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class PagerScrollToPage(
    private val page: Int,
    private val pagerState: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // animateScrollToPage suspends until the scroll finishes or is cancelled.
        pagerState.animateScrollToPage(page)
    }
}
