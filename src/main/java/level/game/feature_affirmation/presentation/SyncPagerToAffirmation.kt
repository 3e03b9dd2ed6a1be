package level.game.feature_affirmation.presentation

import androidx.compose.foundation.pager.PagerState

/**
 * Suspends until the scroll animation finishes, so callers resume only once the target page is
 * reached.
 */
internal suspend fun syncPagerToAffirmation(
    state: AffirmationScreenState,
    pagerState: PagerState,
) {
    // Only animate if a non-default affirmation is chosen
    if (state.currentAffirmationId != 0) {
        val index = state.currentAffirmationIndex
        // Skip if already on the desired page
        if (pagerState.currentPage != index) pagerState.animateScrollToPage(index)
    }
}
