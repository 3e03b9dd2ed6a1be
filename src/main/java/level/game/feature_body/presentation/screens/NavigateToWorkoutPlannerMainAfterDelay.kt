/*
 * Waits two seconds, then replaces the current screen with the planner main screen.
 */
package level.game.feature_body.presentation.screens

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun navigateToWorkoutPlannerMainAfterDelay(navController: NavHostController) {
    // The delay suspends. If the calling coroutine is cancelled during the wait, no navigation
    // happens.
    kotlinx.coroutines.delay(2000)
    navController.safePopBackStack()
    navController.safeNavigate(Screens.WorkoutPlannerMain()) {
        launchSingleTop = true
    }
}
