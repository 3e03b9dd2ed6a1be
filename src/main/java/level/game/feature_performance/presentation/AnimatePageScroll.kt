/*
 * Animates a pager to a target page with a fixed delayed, decelerating tween.
 */
package level.game.feature_performance.presentation

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.pager.PagerState

internal suspend fun animatePageScroll(pagerState: PagerState, page: Int) {
    // TweenSpec waits 200 ms, then spends 2000 ms easing into the target page.
    pagerState.animateScrollToPage(
        page = page,
        animationSpec = TweenSpec(2000, 200, LinearOutSlowInEasing)
    )
}
