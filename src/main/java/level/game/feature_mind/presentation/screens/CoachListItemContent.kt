package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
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
    CoachCard(
        cardWidth = cardWidth,
        imageUrl = imageUrl,
        channelName = channelName,
        onCoachClick = { onCoachClick(coach.id.toString(), channelName) },
        isTrending = coach.isTrending == 1,
        isFollowed = coach.isFollowed == 1
    )
}
