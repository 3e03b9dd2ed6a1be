/*
 * Adds two kinds of entries to a lazy list. The first is a padded row of language labels: a click
 * reports a tracking event and then passes that language's id to the caller. The second is an
 * optional goal card with a spacer above and below it. Both read only their parameters and leave
 * every state change to the callbacks.
 */
package level.game.utils.see_all

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.launch
import level.game.level_core.components.GoalCard
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Goal
import level.game.level_core.ui.LevelTheme

fun LazyListScope.SeeAllItemContent(
    state: SeeAllState,
    eventHelper: EventHelper,
    onFilterClick: (String) -> Unit
) {
    // The whole language row is one item of the outer list, so it scrolls vertically as a single
    // unit.
    item {
        // The background comes before the padding in the modifier chain, so the theme colour also
        // fills the 20 dp top and 10 dp bottom padding.
        Column(
            modifier = Modifier
                .zIndex(3f)
                .fillMaxWidth()
                .background(LevelTheme.colors.backGround, RectangleShape)
                .padding(top = 20.dp, bottom = 10.dp)
        ) {
            LazyRow(
                state = rememberLazyListState(),
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // There is one label for each entry of distinctLanguages, in list order. An empty
                // list gives an empty row, but the padded, coloured column still takes space.
                items(state.distinctLanguages) { language ->
                    val scope = rememberCoroutineScope()
                    BasicText(
                        text = language.name,
                        modifier = Modifier.clickable {
                            // launch returns at once, so onFilterClick runs right away and does
                            // not wait for trackEvent to finish.
                            scope.launch {
                                eventHelper.trackEvent(
                                    "select_content",
                                    mapOf("item_id" to language.name)
                                )
                            }
                            onFilterClick(language.id)
                        }
                    )
                }
            }
        }
    }
}

fun LazyListScope.GoalItemContent(
    goal: Goal?,
    levelContext: LevelContext,
    onGoalClick: (Goal) -> Unit
) {
    // An item is added even when goal is null, and in that case it composes nothing.
    item {
        if (goal != null) {
            ItemSpacer()
            GoalCard(
                goal.thumbnailUrl,
                levelContext.screenWidth - 40.dp,
                goal.title,
                goal.description,
                { onGoalClick(goal) }
            )
            ItemSpacer()
        }
    }
}
