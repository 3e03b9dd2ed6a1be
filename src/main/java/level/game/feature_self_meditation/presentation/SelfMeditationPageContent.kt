/*
 * Draws one pager thumbnail for a given page. Tapping it scrolls the pager to that page in the
 * given coroutine scope, and a tick marks the page now shown.
 */
package level.game.feature_self_meditation.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_self_meditation.domain.SelfMeditationData

class SelfMeditationPageContent(
    val items: List<SelfMeditationData>,
    val realPageCount: Int,
    val pagerState: PagerState,
    val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        targetState: Int
    ) {
        // The page number wraps over items, so items must be non-empty; with three items, page 7
        // shows item 1. A missing image becomes an empty URL.
        MusicThumbnail(
            imageUrl = items[targetState % items.size].data.insideImage ?: "",
            onThumbnailClick = {
                scope.launch {
                    pagerState.scrollToPage(page = targetState)
                }
            },
            shouldShowTick = pagerState.currentPage == targetState
        )
    }
}
