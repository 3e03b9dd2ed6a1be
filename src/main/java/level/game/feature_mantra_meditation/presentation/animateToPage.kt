/*
 * Suspends while the pager animates to the given page over a fixed 700 millisecond tween.
 */
package level.game.feature_mantra_meditation.presentation

internal suspend fun animateToPage(pagerState: androidx.compose.foundation.pager.PagerState, page: Int) {
    pagerState.animateScrollToPage(page, animationSpec = androidx.compose.animation.core.tween(durationMillis = 700))
}
