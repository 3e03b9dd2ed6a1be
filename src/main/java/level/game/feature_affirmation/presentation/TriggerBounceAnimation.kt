/*
 * Bounces a pager twice: each time it nudges the pager 150 pixels forward over 400 ms, pauses,
 * snaps back to the current page, and pauses again.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun triggerBounceAnimation(
    pagerState: PagerState,
    isBouncing: MutableState<Boolean>
) {
    repeat(2) {
        pagerState.animateScrollBy(
            value = 150f,
            tween(
                durationMillis = 400,
                easing = FastOutSlowInEasing
            )
        )
        delay(200)
        pagerState.animateScrollToPage(
            pagerState.currentPage,
            animationSpec = tween(400 - 50, easing = FastOutSlowInEasing)
        )
        delay(250)
    }

    // Cleared only after both bounces have finished.
    isBouncing.value = false
}
