/*
 * Sends the user's two-page rating for a workout and updates the planner state with the result.
 * The event must be a WorkoutPlannerSubmitRating, because any other type throws ClassCastException
 * at the first cast after loading is already set. Loading is raised before the request and cleared
 * on both outcomes.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun submitWorkoutPlannerRating(
    viewModel: BodySectionViewModel,
    events: BodySectionEvents
) {
    viewModel._plannerFlow.update {
        it.copy(isLoading = true, errorMessage = null)
    }

    val page1Rating = (events as BodySectionEvents.WorkoutPlannerSubmitRating).page1Rating
    val page2Rating = (events as BodySectionEvents.WorkoutPlannerSubmitRating).page2Rating

    // The workout id and both page ratings go into the token under these keys, and the repository
    // call receives only the token.
    val jwt = viewModel.jwtBuilder.createJwt(
        mapOf(
            "workout_id" to (events as BodySectionEvents.WorkoutPlannerSubmitRating).workoutId,
            "page_1_rating" to page1Rating,
            "page_2_rating" to page2Rating
        )
    )

    val result = viewModel.bodyRepo.submitWorkoutPlannerRating(jwt)

    when (result.status) {
        Status.SUCCESS -> {
            // Mark feedback as shown locally
            viewModel.preferencesManager.workoutPlannerFeedbackShown = true

            // Close the rating popup, reset its inputs and show the thank-you message
            viewModel._plannerFlow.update {
                it.copy(
                    isLoading = false,
                    errorMessage = null,
                    showFeedbackBottomSheet = false,
                    feedbackWorkoutId = null,
                    ratingData = emptyList(),
                    currentFeedbackPage = 1,
                    page1SelectedIndex = null,
                    page2SelectedIndex = null,
                    showThankYouMessage = true
                )
            }
        }
        else -> {
            // On failure the popup fields, the selected indexes and the local feedback flag keep
            // their values.
            viewModel._plannerFlow.update {
                it.copy(
                    isLoading = false,
                    errorMessage = result.message ?: "Failed to submit rating"
                )
            }
        }
    }
}
