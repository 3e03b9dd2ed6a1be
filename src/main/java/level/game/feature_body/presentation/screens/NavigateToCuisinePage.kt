/*
 * Opens the setup question screen at the cuisine page once a jump has been requested and diet
 * pages are present. In every other case it does nothing.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate

suspend fun navigateToCuisinePage(
    hasNavigated: MutableState<Boolean>,
    navController: NavHostController,
    state: State<WorkoutPlannerState>,
) {
    if (hasNavigated.value && state.value.dietPages.isNotEmpty()) {
        // Clearing the flag before navigating makes the jump happen once, even if this runs again
        // while diet pages stay non-empty.
        hasNavigated.value = false
        navController.safeNavigate(Screens.WorkoutPlannerSetupQuestionWithPage(WorkoutPlannerSetupQuesPages.CUISINE_PAGE.value)
        )
    }
}
