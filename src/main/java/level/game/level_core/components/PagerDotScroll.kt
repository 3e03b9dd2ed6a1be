/*
 * Animates the pager to a fixed page and suspends until the scroll animation ends.
 */
package level.game.level_core.components

import androidx.compose.foundation.pager.PagerState

class PagerDotScroll(
    private val pagerState: PagerState,
    private val page: Int
) {

    suspend fun run() {
        pagerState.animateScrollToPage(page)
    }
}
