/*
 * Draws one row of a lazy list as sub-goal cards. groups[index] picks the row, and each sub-goal
 * becomes a SubGoalCard that shows its own title, description, thumbnail and tag. A click sends
 * OnSubGoalClicked with that sub-goal's id to onSubGoalClick. Each card whose id equals
 * selectedSubGoalId is marked as chosen, with no position number.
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
import level.game.level_core.domain.SubGoal

@Composable
fun LazyItemScope.SubGoalRow(
    index: Int,
    groups: ArrayList<List<SubGoal>>,
    selectedSubGoalId: String,
    cardSize: Float,
    onSubGoalClick: (OnboardingEvents.OnSubGoalClicked) -> Unit
) {
    // The caller must pass a row index within groups, because this lookup throws for any other
    // value.
    val columnItemsIndex = groups[index]
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A matching card gets overlay 0 and every other card gets -1. Unlike GoalRow, no
        // selection position is computed, because only one id is compared.
        columnItemsIndex.forEach { item ->
            SubGoalCard(
                overlayIndex = if (selectedSubGoalId == item.subGoalId) 0 else -1,
                thumbnailUrl = item.subThumbnail,
                cardSize = cardSize,
                title = item.subTitle,
                description = item.subDescription,
                tag = item.tag,
                onClick = {
                    onSubGoalClick(
                        OnboardingEvents.OnSubGoalClicked(
                            subGoalId = item.subGoalId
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
