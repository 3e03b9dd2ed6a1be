/*
 * Records the premium status first, then requests a main screen reload, so the reload is sent
 * after the status update.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun setPremiumUserAndLoadMainScreen(viewModel: BodySectionViewModel, isPremiumUser: Boolean) {
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetPremiumUser(isPremiumUser))
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
}
