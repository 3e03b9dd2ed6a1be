/*
 * Shows the planner completion screen with the day count at most once per calendar day. It does
 * nothing when the plan is not done, when there are no completed days, while loading, or after the
 * user dismissed it.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.constants.Screens
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun navigateToWorkoutPlannerCompletion(
    isDone: Boolean,
    completionDays: Int,
    hasManuallyDismissed: Boolean,
    viewModel: BodySectionViewModel,
    navController: NavHostController,
    state: State<WorkoutPlannerState>,
) {
    if (!isDone) return
    // A zero or negative day count shows nothing.
    if (completionDays <= 0) return
    if (state.value.isLoading) return
    if (hasManuallyDismissed) return

    val today = getTodaysDate("yyyy-MM-dd")
    // With no saved date, the comparison below finds no match for today and treats the screen as
    // not yet shown.
    val lastShown = state.value.lastCompletionShownDate ?: ""

    // Only show if we haven't shown it today
    if (lastShown != today) {
        // Save today's date before navigating
        viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveCompletionShownDate(today))

        // Pops the current screen so the completion screen replaces it.
        navController.safePopBackStack()
        navController.safeNavigate(Screens.WorkoutPlannerCompletion(completionDays)
        ) {
            launchSingleTop = true
        }
    }
}
