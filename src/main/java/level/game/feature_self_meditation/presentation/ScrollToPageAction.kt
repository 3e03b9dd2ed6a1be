package level.game.feature_self_meditation.presentation

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click action of a music thumbnail: scrolls the pager to its page, as ChooseMusicSection's own
 * thumbnail click does. It returns at once and does not wait for the scroll.
 */
class ScrollToPageAction(
    @JvmField val page: Int,
    @JvmField val pagerState: PagerState,
    @JvmField val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(page, animationSpec = tween(700))
        }
    }
}
