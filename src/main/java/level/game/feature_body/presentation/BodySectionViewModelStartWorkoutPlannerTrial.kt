/*
 * Starts a three-day workout planner trial from the current time. It stores the start and end in
 * preferences and in the planner state, then sends an event to load the planner main screen.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_body.presentation.states.WorkoutPlannerState

internal suspend fun BodySectionViewModel.startWorkoutPlannerTrial() {
    try {
        val now = System.currentTimeMillis()
        // 1000 * 60 * 60 * 24 * 3 gives 259,200,000 ms.
        val threeDaysInMillis = 1000 * 60 * 60 * 24 * 3L
        val endDate = now + threeDaysInMillis
        preferencesManager.workoutPlannerTrialStartDate = now
        preferencesManager.workoutPlannerTrialEndDate = endDate
        _plannerFlow.update { state: WorkoutPlannerState ->
            state.copy(trialStartDate = now, trialEndDate = endDate)
        }
        onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
    } catch (e: Exception) {
    }
}
