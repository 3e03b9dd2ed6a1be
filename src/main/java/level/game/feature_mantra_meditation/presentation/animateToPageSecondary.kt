/*
 * Same 700 millisecond tween scroll as animateToPage, suspending until the pager animation ends.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun animateToPageSecondary(pagerState: androidx.compose.foundation.pager.PagerState, page: Int) {
    pagerState.animateScrollToPage(page, animationSpec = androidx.compose.animation.core.tween(durationMillis = 700))
}
