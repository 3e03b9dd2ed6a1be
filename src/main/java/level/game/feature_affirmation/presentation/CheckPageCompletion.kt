/*
 * Starts the page-scrolling animation once four things hold at once: the match is correct, there
 * were exactly two setup taps, there is more than one user affirmation, and the current page is a
 * multiple of the affirmation count.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun checkPageCompletion(
    state: AffirmationScreenState,
    pagerState: PagerState,
    scope: CoroutineScope,
    setupAssessmentTapCount: MutableIntState,
    userAffirmationCount: MutableIntState,
    isBounceAnimationRunning: MutableState<Boolean>,
) {
    if (state.affirmationMatchState == AffirmationMatchState.CORRECT &&
        setupAssessmentTapCount.intValue == 2 &&
        userAffirmationCount.intValue > 1 &&
        pagerState.currentPage % userAffirmationCount.intValue == 0
    ) {
        // Set before launching so the timer loop, which checks this flag, does not start its own
        // bounce.
        isBounceAnimationRunning.value = true
        scope.launch { scrollThroughPages(pagerState) }
    }
}
