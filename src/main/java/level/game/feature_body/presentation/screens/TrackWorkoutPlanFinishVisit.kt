/*
 * Logs the plan finish page visit with the title of the user's goal, then asks the view model to
 * load completion data.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.State
import level.game.feature_body.data.WorkoutPlannerSetupQuesPages
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.data.EventHelper

suspend fun trackWorkoutPlanFinishVisit(
    eventHelper: EventHelper,
    viewModel: BodySectionViewModel,
    state: State<WorkoutPlannerState>,
) {
    // Falls back to goal 1 when no goal was answered.
    val goal = state.value.answers.goal ?: 1
    // Finds the goal page, then the entry whose goal matches. If the page, its list or the entry
    // is missing, the title becomes Unknown.
    val goalTitle =
        state.value.pages.find { it.pageID == WorkoutPlannerSetupQuesPages.GOAL_PAGE.value }?.dataList?.find { it.goal == goal }?.titleText
            ?: "Unknown"
    eventHelper.pageVisitEvent(
        "Workout Plan Finish",
        "Workout Planner",
        goalTitle
    )
    viewModel.onEvent(BodySectionEvents.WorkoutPlannerLoadCompletionData)
}
