/*
 * Passes the premium status to the view model without a reload, unlike
 * setPremiumUserAndLoadMainScreen.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun setWorkoutPlannerPremiumUser(viewModel: BodySectionViewModel, premiumUser: Boolean) {
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerSetPremiumUser(premiumUser))
}
