/*
 * Logs a visit to the first planner survey page, naming the planner as the source.
 */
package level.game.feature_body.presentation.screens

import level.game.level_core.data.EventHelper

suspend fun trackWorkoutPlannerSurveyVisit(eventHelper: EventHelper) {
    eventHelper.pageVisitEvent("Workout Planner Survey 1", "Workout Planner")
}
