/*
 * Sends one page-visit analytics event for the Explore Journey screen, tagged with the response's
 * journey name, with goal and subGoal entries attached.
 */
package level.game.feature_journey.presentation

import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyResponse

fun logExploreJourneyPageVisit(eventHelper: EventHelper, response: JourneyResponse) {
    eventHelper.pageVisitEvent(
        "Explore Journey",
        "Journey",
        response.journeyName,
        mapOf(
            "goal" to response.journeyName,
            "subGoal" to response.subGoalTitle,
        )
    )
}
