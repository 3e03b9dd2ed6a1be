/*
 * Handles the Next and Submit taps of the two-page workout planner survey. Each tap reads the
 * current WorkoutPlannerState, logs a button click labelled with the chosen option text, and then
 * sends an event to BodySectionViewModel. Branch 0 handles page one and moves to page two. Any
 * other branch handles page two and submits both ratings.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.runtime.MutableState
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.WorkoutPlannerState
import level.game.level_core.data.EventHelper

class WorkoutPlannerSurveyAction(
    private val eventHelper: EventHelper,
    private val viewModel: BodySectionViewModel,
    private val state: MutableState<WorkoutPlannerState>,
    private val branch: Int
) : kotlin.Function0<Unit> {

    override fun invoke() {
        when (this.branch) {
            0 -> {
                val selectedPrimaryRating = state.value.page1SelectedIndex
                // The label is the first rating question's option at the selected index. No
                // selection, no question or an out-of-range index each give an empty label instead
                // of throwing.
                val selectedPrimaryLabel = selectedPrimaryRating?.let { selectedIndex ->
                    val selectedChallengeQuestion = state.value.ratingData.firstOrNull()
                    selectedChallengeQuestion?.options?.getOrNull(selectedIndex.toInt())
                }.orEmpty()
                eventHelper.buttonClickedEvent(
                    "Next",
                    "Workout Planner Survey 1",
                    selectedPrimaryLabel,
                )
                eventHelper.pageVisitEvent(
                    "Workout Planner Survey 2",
                    "Workout Planner Survey 1",
                )
                viewModel.onEvent(BodySectionEvents.WorkoutPlannerFeedbackNextPage)
            }

            else -> {
                val selectedSecondaryRating = state.value.page2SelectedIndex
                // Same lookup against the second question; getOrNull(1) yields an empty label when
                // fewer than two questions exist.
                val selectedSecondaryLabel = selectedSecondaryRating?.let { selectedIndex ->
                    val selectedEnergyQuestion = state.value.ratingData.getOrNull(1)
                    selectedEnergyQuestion?.options?.getOrNull(selectedIndex.toInt())
                }.orEmpty()
                eventHelper.buttonClickedEvent(
                    "Submit",
                    "Workout Planner Survey 2",
                    selectedSecondaryLabel,
                )
                // A missing selection is sent as 0 and a missing workout id as an empty string, so
                // the submit event goes out even for an incomplete survey.
                viewModel.onEvent(
                    BodySectionEvents.WorkoutPlannerSubmitRating(
                        state.value.feedbackWorkoutId.orEmpty(),
                        state.value.page1SelectedIndex?.toInt() ?: 0,
                        state.value.page2SelectedIndex?.toInt() ?: 0,
                    ),
                )
            }
        }
    }
}
