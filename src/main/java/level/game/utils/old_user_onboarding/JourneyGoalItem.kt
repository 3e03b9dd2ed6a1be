/*
 * Draws one full-width row of goal cards from the list entry at index, with one SubGoalCard for
 * each goal. Each card's click handler is a JourneyGoalClick for its goal. When the row holds
 * fewer than two goals, a weighted spacer takes the leftover width.
 */
package level.game.utils.old_user_onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.addWeightSpacer
import level.game.event.HomeScreenEvents
import level.game.level_core.components.SubGoalCard
import level.game.level_core.domain.Goal

@Composable
fun JourneyGoalItem(
    items: ArrayList<Any?>,
    weight: Float,
    onEvent: (HomeScreenEvents) -> Unit,
    index: Int
) {
    // The cast only checks that the entry is a List. If an element is not a Goal, this fails
    // later, when the loop reads it.
    val item = items[index] as List<Goal>
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (goal in item) {
            SubGoalCard(
                -1,
                imageUrl = goal.thumbnailUrl,
                width = weight,
                title = goal.title,
                description = goal.description,
                subGoalTitle = "",
                onCardClicked = remember(onEvent, goal) {
                    JourneyGoalClick(
                        onEvent,
                        goal
                    )
                }
            )
        }
        // Fill the rest of the row when it holds a single goal
        if (item.size < 2) {
            addWeightSpacer(this, Modifier, 1f, true)
        }


    }
}
