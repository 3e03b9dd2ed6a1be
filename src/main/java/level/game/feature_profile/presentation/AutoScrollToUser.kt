/*
 * Scrolls a league list toward a user's row, then requests the bonus XP popup, but only once
 * loading ends and no popup is showing.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.events.ProfileState
import level.game.level_core.components.LevelContext

private suspend fun autoScrollToUser(
    isLoading: Boolean,
    profileState : ProfileState,
    listState: LazyListState,
    levelContext: LevelContext,
    onEvent: (ProfileEvents) -> Unit,
    userId: String,
) {
    if (isLoading) return

    if (profileState.showBonusXpPopup) return

    val leagueResponse = profileState.leagueData ?: return

    // The offset is banner height plus 200 per row, so index 3 with height 100 gives 700.
    val userIndex = leagueResponse.data.indexOfFirst { it.userId == userId }
    if (userIndex >= 0) {

        listState.animateScrollBy(
            value = levelContext.maxBannerHeight.value + (200f * userIndex)/*offset*/
        )
    }

    // Runs even if the user isn't found.
    delay(500L)
    onEvent(ProfileEvents.ShowBonusXpPopup())
}
