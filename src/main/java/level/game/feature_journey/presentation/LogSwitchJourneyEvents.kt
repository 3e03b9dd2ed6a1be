/*
 * Logs two analytics events for a journey switch, in order: a Switch Journey button click labelled
 * with the subgoal title, then a Journey Activity Sheet page visit labelled with the journey name.
 */
package level.game.feature_journey.presentation

import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyResponse

fun logSwitchJourneyEvents(eventHelper: EventHelper, response: JourneyResponse){
    eventHelper.buttonClickedEvent(
        "Switch Journey",
        "Journey",
        response.subGoalTitle,
        mapOf(
            "goal" to response.journeyName,
            "subGoal" to response.subGoalTitle,
        )
    )

    eventHelper.pageVisitEvent(
        "Journey Activity Sheet",
        "Journey",
        response.journeyName,
        mapOf(
            "goal" to response.journeyName,
            "subGoal" to response.subGoalTitle,
        )
    )
}
