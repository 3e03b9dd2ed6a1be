/*
 * Lays out journey rows the same way as JourneyListItems, with one lazy item per inner list and
 * the cards spread across a padded Row. A tap here only calls onRevisit with the journey id and
 * sub-goal as strings, and no event is sent.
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

import level.game.level_core.domain.MyJourneyData

fun LazyListScope.JourneyListItemsForApi(
    items: List<List<MyJourneyData>>,
    width: Dp,
    onRevisit: (String, String) -> Unit
) {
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

                // Progress is fixed at 0f, so when inProgress is set the card still shows its
                // IN-PROGRESS badge but its bar takes no width. A null title or thumbnail becomes
                // an empty string.
                JourneyCard(
                    title = it.subGoalTitle?:"",
                    width = width,
                    lastDone = it.lastDone,
                    thumbnailUrl = it.thumbnailUrl?:"",
                    onClick = {
                        onRevisit.invoke(it.journeyId.toString(), it.subGoal.toString())
                    },
                    progress = 0f,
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
