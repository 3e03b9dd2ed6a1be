/*
 * Scrolls the pager over 700 ms to the trending item matching selectedTrendingId, one page later
 * when indexOffset is at or before it.
 */
package unnamed

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import level.game.feature_today.presentation.states.TodayScreenState

suspend fun featureTrendingScrollToSelected(
    state: TodayScreenState,
    indexOffset: Int?,
    pagerState: PagerState,
    selectedTrendingId: MutableIntState
) {
    // Zero means nothing is selected, so nothing scrolls.
    if (selectedTrendingId.intValue == 0) return
    // An id that is not found falls back to page 0.
    val targetIndex = state.trendingActivities.trending
        .indexOfFirst { it.trendingId == selectedTrendingId.intValue }
        .coerceAtLeast(0)

    // For example, target 3 with offset 2 gives page 4, while offset 5 keeps page 3.
    val finalIndex = if (indexOffset != null && indexOffset <= targetIndex) targetIndex + 1 else targetIndex
    pagerState.animateScrollToPage(
        page = finalIndex,
        animationSpec = tween(durationMillis = 700)
    )
}
