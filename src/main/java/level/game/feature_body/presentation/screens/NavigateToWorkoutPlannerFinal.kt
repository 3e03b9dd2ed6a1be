/*
 * When isDone is true, replaces the current screen with the planner final screen. When it is
 * false, nothing happens.
 */
package level.game.feature_body.presentation.screens

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun navigateToWorkoutPlannerFinal(isDone: Boolean, navController: NavHostController) {
    if (isDone) {
        navController.safePopBackStack()
        navController.safeNavigate(Screens.WorkoutPlannerFinal
        )
    }
}
