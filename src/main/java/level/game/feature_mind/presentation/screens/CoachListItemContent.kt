/*
 * Draws the coach at the given index as a card in a lazy row, forwarding taps with its id as a
 * string and its name.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import level.game.level_core.components.CoachCard
import level.game.level_core.data.CoachListItem

@Composable
internal fun LazyItemScope.CoachListItemContent(
    coaches: List<CoachListItem>,
    cardWidth: Dp,
    onCoachClick: (coachId: String, coachName: String) -> Unit,
    index: Int
) {
    val coach = coaches[index]
    val imageUrl = coach.thumbnailLg
    val channelName = coach.name
    // isTrending and isFollowed are integer flags, and only the value 1 turns on the new marker or
    // the badge.
    CoachCard(
        width = cardWidth.value,
        imageUrl = imageUrl,
        coachName = channelName,
        onClick = { onCoachClick(coach.id.toString(), channelName) },
        isNew = coach.isTrending == 1,
        showBadge = coach.isFollowed == 1
    )
}
