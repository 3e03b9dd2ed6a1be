/*
 * Saves the selected goal and sub-goal, then calls onFinish three seconds later. A missing or
 * non-numeric id is sent as 0.
 */
package level.game.utils.old_user_onboarding

import kotlinx.coroutines.delay
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState

suspend fun onboardingPersonaliseSave(
    onEvent: (HomeScreenEvents) -> Unit,
    state: HomeScreenState,
    onFinish: () -> Unit
) {
    onEvent(
        HomeScreenEvents.SaveNewGoals(
            goalId = state.selectedGoal?.toIntOrNull() ?: 0,
            subGoalId = state.selectedSubGoal?.toIntOrNull() ?: 0
        )
    )
    // If the calling scope is cancelled during this wait, onFinish never runs, although the save
    // event was already sent.
    delay(3000)
    onFinish()
}
