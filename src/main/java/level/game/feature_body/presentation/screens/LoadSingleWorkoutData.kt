/*
 * Asks the view model to fetch one workout by id. This function returns nothing, so the data must
 * be read from view model state.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun loadSingleWorkoutData(viewModel: BodySectionViewModel, workoutId: String) {
    viewModel.onEvent(BodySectionEvents.GetSingleWorkoutData(workoutId = workoutId))
}
