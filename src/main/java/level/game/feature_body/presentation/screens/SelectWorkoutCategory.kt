/*
 * Forwards the chosen category string to the view model as an OnSelectCategory event.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun selectWorkoutCategory(viewModel: BodySectionViewModel, category: String) {
    viewModel.onEvent(BodySectionEvents.OnSelectCategory(category))
}
