/*
 * Sends four load events to the view model in a fixed order: onboarding data, saved data, diet
 * data, and last the main screen.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

suspend fun loadWorkoutPlannerData(viewModel: BodySectionViewModel) {
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadOnboardingData)
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadGetData)
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadDietData)
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
}
