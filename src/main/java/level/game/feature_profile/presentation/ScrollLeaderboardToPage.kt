/*
 * Starts an animated pager scroll to a page in the given scope and returns without waiting for it.
 */
package level.game.feature_profile.presentation

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private inline fun scrollLeaderboardToPage(
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
    index: Int,
) {
    // Starts 200 ms later and runs 2000 ms, ending about 2.2 s after launch.
    coroutineScope.launch {
        pagerState.animateScrollToPage(
            page = index,
            animationSpec = tween(
                durationMillis = 2000,
                delayMillis = 200,
                easing = LinearOutSlowInEasing
            ),
        )
    }
}
