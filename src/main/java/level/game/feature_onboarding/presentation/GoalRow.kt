/*
 * Draws one row of a lazy list as goal cards. groups[index] picks the row's goals, and each goal
 * becomes a SubGoalCard numbered by its place in selectedGoalIds. A click sends OnGoalClicked with
 * that goal's id to onGoalClick. A row with fewer than two goals gets a weighted spacer after its
 * cards.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.level_core.components.SubGoalCard
import level.game.level_core.domain.Goal

@Composable
fun LazyItemScope.GoalRow(
    index: Int,
    groups: ArrayList<List<Goal>>,
    selectedGoalIds: List<String>,
    cardSize: Float,
    onGoalClick: (OnboardingEvents.OnGoalClicked) -> Unit
) {
    // The caller must pass a row index within groups, because this lookup throws for any other
    // value.
    val columnItemsIndex = groups[index]
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        columnItemsIndex.forEach { item ->
            // Position in the selection order (1-based), or -1 when not selected
            val overlayIndex = if (selectedGoalIds.indexOf(item.goalId) >= 0) {
                // For example, with selectedGoalIds = [a, b], goal b gets overlay 2, goal a gets 1
                // and any other goal gets -1. If an id appears twice, indexOf uses its first
                // position.
                selectedGoalIds.indexOf(item.goalId) + 1
            } else -1

            // tag is always empty for goals, while the title, description and thumbnail come from
            // the goal itself.
            SubGoalCard(
                overlayIndex = overlayIndex,
                thumbnailUrl = item.thumbnailUrl,
                cardSize = cardSize,
                title = item.title,
                description = item.description,
                tag = "",
                onClick = {
                    onGoalClick(
                        OnboardingEvents.OnGoalClicked(
                            goalId = item.goalId
                        )
                    )
                },
                maxLines = 5,
            )
        }

        // Fills the remaining width so a lone card keeps its size
        if (columnItemsIndex.size < 2) {
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
