/*
 * Logs a page visit for the festive screen, then collects completed activity ids from the shared
 * level context and marks each one in the view model.
 */
package level.game.feature_festival.presentation

import level.game.feature_festival.events.FestivalEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

internal suspend fun FestivalScreenEnter(
    eventHelper: EventHelper,
    levelContext: LevelContext,
    viewModel: FestivalViewModel
) {
    eventHelper.pageVisitEvent("Festive Event Screen", "Today", "Recent")
    // collect suspends the caller here, so the page-visit event has to be sent first; the null
    // written back after each mark is skipped by the null check.
    levelContext.completedActivityId.collect { activityId ->
        if (activityId != null) {
            viewModel.handleEvent(FestivalEvents.MarkActivityAsCompleted(activityId))
            // Consume the id so the same activity is not marked twice
            levelContext.completedActivityId.value = null
        }
    }
}
