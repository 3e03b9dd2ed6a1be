/*
 * Logs a visit to the planner loader page, naming Goal Time as the source.
 */
package level.game.feature_body.presentation.screens

import level.game.level_core.data.EventHelper

suspend fun trackWorkoutPlannerLoaderVisit(eventHelper: EventHelper) {
    eventHelper.pageVisitEvent("Workout Planner Loader", "Goal Time")
}
