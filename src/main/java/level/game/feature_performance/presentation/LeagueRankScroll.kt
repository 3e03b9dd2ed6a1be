/*
 * Scrolls a lazy list forward from its current position by the banner height plus a fixed 200 per
 * league rank, with animation.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState

import level.game.level_core.components.LevelContext
import level.game.level_core.domain.LeagueResponse

suspend fun scrollToLeagueRank(listState: LazyListState, levelContext: LevelContext, leagueResponse: LeagueResponse?) {
    val topOffset = levelContext.getMaxBannerHeight().value
    val itemHeight = 200f
    val currentRank = leagueResponse?.currentRank ?: 0
    // For example, a banner value of 120 and rank 3 give 120 + 3 × 200 = 720. A null response
    // counts as rank 0 and scrolls only the banner height.
    val scrollOffset = topOffset + (currentRank * itemHeight)
    listState.animateScrollBy(scrollOffset)
}
