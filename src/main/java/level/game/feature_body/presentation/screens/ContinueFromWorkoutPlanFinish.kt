/*
 * Handles the Continue button on the plan finish screen. Below 100 percent progress it extends the
 * goal by two weeks, saves, and restarts the planner. Otherwise it submits completion and returns
 * to the body main screen.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun continueFromWorkoutPlanFinish(
    progress: Int,
    eventHelper: EventHelper,
    viewModel: BodySectionViewModel,
    navController: NavHostController,
    state: MutableState<WorkoutPlannerState>,
) {
    if (progress < 100) {
        eventHelper.buttonClickedEvent("Continue for 2 Weeks","Workout Plan Finish")
        // When no goal time was answered, 28 is used. The next line reads this value as days.
        val currentTime = state.value.answers.goalTime ?: 28
        // Converts days to whole weeks and adds two. For example, 28 gives 4 + 2 = 6, and 30 also
        // gives 6 because integer division drops the remainder.
        val newTime = (currentTime / 7) + 2
        viewModel.onEvent(
            BodySectionEvents.WorkoutPlannerGoalTimeWeekSelected(
                weeks = newTime
            )
        )
        viewModel.onEvent(BodySectionEvents.WorkoutPlannerSaveData)
        // Popping first lets the next destination replace the finish screen instead of stacking on
        // top of it.
        navController.safePopBackStack()
        navController.safeNavigate(Screens.WorkoutPlannerMain())
    } else {
        eventHelper.buttonClickedEvent("Continue", "Workout Plan Finish")
        viewModel.onEvent(BodySectionEvents.WorkoutPlannerSubmitCompletion)
        navController.safePopBackStack()
        navController.safeNavigate(Screens.BodyMainScreen)
    }
}
