/*
 * Once loading ends, moves from onboarding to the planner main screen on its Overview tab and
 * marks onboarding as just completed. It acts at most once per true value of the visibility flag.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

suspend fun navigateToOverviewAfterOnboarding(
    isScreenVisible: MutableState<Boolean>,
    viewModel: BodySectionViewModel,
    navController: NavHostController,
    state: State<WorkoutPlannerState>,
) {
    if (isScreenVisible.value) {
        // While loading, returns without clearing the flag, so a later call can still navigate.
        if (state.value.isLoading) return

        // The flag is cleared before the error check, so an error also ends the attempt and no
        // navigation follows.
        isScreenVisible.value = false

        if (state.value.errorMessage == null) {
            viewModel.onEvent(BodySectionEvents.SetJustCompletedOnboarding(true))

            navController.safeNavigate(Screens.WorkoutPlannerMain("Overview")
            ) {
                // Avoids a second copy when the destination is already on top of the stack.
                launchSingleTop = true
            }
        }
    }
}
