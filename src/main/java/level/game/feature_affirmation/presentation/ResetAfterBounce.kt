/*
 * After a half-second pause, animates the pager to the next page over one second, then asks for
 * the affirmation state to be reset.
 */
package level.game.feature_affirmation.presentation

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.delay

suspend fun resetAfterBounce(pagerState: PagerState, onEvent: (AffirmationEvents) -> Unit) {
    delay(500)
    pagerState.animateScrollToPage(
        pagerState.currentPage + 1,
        animationSpec = tween(1000)
    )
    // The reset is sent only once the scroll has finished, because the scroll call suspends until
    // it ends.
    onEvent(AffirmationEvents.ResetAffirmationState)
}
