/*
 * Logs a Calories Overview page visit with the source screen taken from the route, then sets the
 * done flag to true.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

suspend fun trackCaloriesOverviewVisit(
    eventHelper: EventHelper,
    mainScreen: Screens.WorkoutPlannerCalories,
    isDoneVisible: MutableState<Boolean>,
) {
    eventHelper.pageVisitEvent("Calories Overview", mainScreen.imFrom)
    isDoneVisible.value = true
}
