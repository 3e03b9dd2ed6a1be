/*
 * Asks the view model to reload planner main screen data. The body is the same as the weight
 * history variant.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun reloadMainScreenFromCalories(viewModel: BodySectionViewModel) {
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
}
