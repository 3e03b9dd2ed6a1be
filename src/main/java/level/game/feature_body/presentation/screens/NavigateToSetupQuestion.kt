/*
 * Sends the user to the setup question screen once. It skips this when they have skipped the
 * question or have just completed onboarding.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

suspend fun navigateToSetupQuestion(
    hasSkippedQuestion: Boolean,
    hasTriggered: MutableState<Boolean>,
    navController: NavHostController,
    state: State<WorkoutPlannerState>,
) {
    if (!hasSkippedQuestion && !hasTriggered.value && !state.value.justCompletedOnboarding) {
        // Set before navigating, so repeated calls with the same state do not open the screen
        // again.
        hasTriggered.value = true
        navController.safeNavigate(Screens.WorkoutPlannerSetupQuestion
        ) {
            launchSingleTop = true
        }
    }
}
