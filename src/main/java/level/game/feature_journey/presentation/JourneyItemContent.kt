/*
 * Renders one journey row as a JourneyButton in a lazy list. It highlights the current entry and,
 * on tap, logs the tap and switches to a different journey.
 */
package level.game.feature_journey.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import level.game.level_core.data.EventHelper
import level.game.level_core.domain.MyJourneyData

class JourneyItemContent(private val items: List<MyJourneyData>, private val isJourneyOnly: Boolean, private val state: JourneyState, private val eventHelper: EventHelper, private val onSwitch: (String, String) -> Unit) {

    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // In journey-only mode the highlight follows the state's journeyId and subGoal; otherwise
        // only index 0 is highlighted.
        val isCurrent = if (isJourneyOnly) item.journeyId == state.journeyItem.journeyId && item.subGoal == state.journeyItem.subGoal else index == 0
        val title = item.subGoalTitle ?: ""
        // The lambda is remembered on its inputs, so recomposition reuses it until the item,
        // state, helper or callback changes.
        val onClick: () -> Unit = remember(item, state, eventHelper, onSwitch) {
            {
                // Tapping the journey that is already active does nothing: no event is logged and
                // no switch happens.
                if (item.journeyId != state.journeyItem.journeyId || item.subGoal != state.journeyItem.subGoal) {
                    eventHelper.buttonClickedEvent(
                        "Switch Journey",
                        "Journey",
                        item.subGoalTitle ?: "",
                        mapOf("goal" to item.journeyId.toString(), "subGoal" to (item.subGoalTitle ?: ""))
                    )
                    onSwitch(item.journeyId.toString(), item.subGoal.toString())
                }
            }
        }

        JourneyButton(title, onClick, isCurrent)
    }
}
