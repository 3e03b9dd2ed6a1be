/*
 * Cycles a pager forever, pausing 3 seconds on each page and then animating for 600 ms to the
 * next. It returns at once when there is at most one page, and otherwise stops only when the
 * calling coroutine is cancelled.
 */
package level.game.feature_payments.presentation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

internal suspend fun autoScrollPaymentBanner(pagerState: PagerState) {
    if (pagerState.pageCount <= 1) return
    while (true) {
        delay(3000)
        // Wraps past the end, so page 2 of 3 goes to (2 + 1) % 3 = 0.
        val nextPage = (pagerState.currentPage + 1) % pagerState.pageCount
        pagerState.animateScrollToPage(
            page = nextPage,
            animationSpec = tween(
                durationMillis = 600,
                easing = FastOutSlowInEasing
            )
        )
    }
}
