/*
 * Scrolls the list a fixed 500 pixels once bonus XP is claimed and the user is in the league data.
 */
package level.game.feature_profile.presentation

import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import level.game.feature_profile.events.ProfileState

private suspend fun scrollToOwnRow(
    profileState: ProfileState,
    listState: LazyListState,
    userId: String,
) {
    if (!profileState.bonusXpClaimed) return

    val response = profileState.leagueData ?: return
    val index = response.data.indexOfFirst { it.userId == userId }
    // The index only gates the scroll, not its distance.
    if (index >= 0) {
        listState.animateScrollBy(500f)
    }
}
