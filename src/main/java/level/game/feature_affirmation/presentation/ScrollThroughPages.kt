/*
 * Nudges the pager 150 pixels forward and snaps back to page 0, five times, with 5.5 seconds of
 * delays in all.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

internal suspend fun scrollThroughPages(pagerState: PagerState) {
    // Scroll through pages to trigger the effect
    for (i in 0 until 5) {
        delay(500)
        pagerState.animateScrollBy(150f)
        delay(300)
        pagerState.animateScrollToPage(0)
        delay(300)
    }
}
