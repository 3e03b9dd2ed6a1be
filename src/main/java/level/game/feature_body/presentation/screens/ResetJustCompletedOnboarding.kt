/*
 * Clears the just-completed-onboarding flag shortly after finding it set. When the flag is already
 * false, it does nothing.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState

suspend fun resetJustCompletedOnboarding(
    viewModel: BodySectionViewModel,
    state: State<WorkoutPlannerState>,
) {
    if (state.value.justCompletedOnboarding) {
        // For these 100 milliseconds, checks such as navigateToSetupQuestion still read the flag
        // as true.
        delay(100)
        viewModel.onEvent(BodySectionEvents.SetJustCompletedOnboarding(false))
    }
}
