/*
 * Copies the event's premium flag into planner state, which the main-screen loader reads when
 * choosing its call-to-action text.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun setWorkoutPlannerPremium(viewModel: BodySectionViewModel, event: BodySectionEvents.WorkoutPlannerSetPremiumUser) {
    viewModel._plannerFlow.update { it.copy(isPremium = event.isPremiumUser) }
}
