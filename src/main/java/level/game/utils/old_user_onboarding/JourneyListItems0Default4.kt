/*
 * Turns a list of journey rows, each a list of MyJourneyData, into lazy list items. Each row is a
 * full-width padded Row with its cards spread apart. Tapping a card first sends a SaveNewGoals
 * event with the journey's id and sub-goal, then calls onRevisit with both as strings.
 */
package level.game.utils.old_user_onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import level.game.event.HomeScreenEvents
import level.game.level_core.domain.MyJourneyData

fun LazyListScope.JourneyListItems(
    items: List<List<MyJourneyData>>,
    width: Dp,
    onEvent: (HomeScreenEvents.SaveNewGoals) -> Unit,
    onRevisit: (String, String) -> Unit
) {
    // There is one lazy item per inner list, and the row shows every entry of that list, so the
    // caller decides how many cards share a row.
    items(items) { list ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal= 20.dp,
                    vertical = 15.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ){
            list.forEach {
                // Progress is userDone over totalActivities in float division, so 3 of 4 gives
                // 0.75, which JourneyCard uses as the width fraction of its bar. inProgress is
                // true only when the flag equals 1, and a null title or thumbnail becomes an empty
                // string.
                JourneyCard(
                    title = it.subGoalTitle?:"",
                    width = width,
                    lastDone = it.lastDone,
                    thumbnailUrl = it.thumbnailUrl?:"",
                    onClick = {
                        onEvent(
                            HomeScreenEvents.SaveNewGoals(
                                it.journeyId,
                                it.subGoal
                            )
                        )
                        onRevisit.invoke(it.journeyId.toString(), it.subGoal.toString())
                    },
                    progress = it.userDone.toFloat()/it.totalActivities,
                    inProgress = it.inProgress==1,
                    completed = it.completed
                )
            }

            // Keeps a lone card at its own width
            if(list.size<2){
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
