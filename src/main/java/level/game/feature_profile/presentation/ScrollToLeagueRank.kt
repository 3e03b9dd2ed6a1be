/*
 * Scrolls the list by banner height plus 200 per rank, so rank 2 with height 100 gives 500; a null
 * response scrolls just the banner height.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.LeagueResponse

private suspend fun scrollToLeagueRank(
    listState: LazyListState,
    levelContext: LevelContext,
    leagueResponse: LeagueResponse?,
    ) {
    listState.animateScrollBy(
        value = levelContext.maxBannerHeight.value + (200f * (leagueResponse?.currentRank ?: 0)),
    )

}
