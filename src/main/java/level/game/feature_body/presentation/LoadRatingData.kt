/*
 * Loads the workout planner rating for one workout into the planner state flow held by the view
 * model. It marks that flow as loading and records the workout id. It then sends a signed empty
 * request through the body repository. Finally it writes either the rating data or an error
 * message back into the same flow.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_body.data.WorkoutPlannerRatingResponse
import level.game.level_core.networking.Status

suspend fun loadRatingData(
    viewModel: BodySectionViewModel,
    event: BodySectionEvents
) {
    val plannerState = viewModel._plannerFlow
    // The event must be the load-rating variant; any other BodySectionEvents subtype makes this
    // cast throw ClassCastException.
    val ev = event as BodySectionEvents.WorkoutPlannerLoadRatingData
    
    // Set loading state
    plannerState.update { 
        it.copy(
            isLoading = true,
            errorMessage = null,
            feedbackWorkoutId = ev.workoutId
        )
    }

    // The token carries no claims, so the request is identified only by the signed token itself.
    val body = emptyMap<String, Any>()
    val jwt = viewModel.jwtBuilder.createJwt(body)
    val analysisResponse = viewModel.bodyRepo.getWorkoutPlannerRating(jwtToken = jwt)
    when (analysisResponse.status) {
        Status.SUCCESS -> {
            (analysisResponse.data as WorkoutPlannerRatingResponse?)?.data?.let { ratingData ->
                plannerState.update { 
                    // A fresh rating resets feedback paging to the first page and clears any
                    // earlier min and max bounds.
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        isRatingLoaded = true,
                        ratingData = ratingData,
                        currentFeedbackPage = 1,
                        ratingMin = null,
                        ratingMax = null
                    )
                }
            } ?: run {
                // A successful status with a null response or null inner data still ends loading,
                // but as an error.
                plannerState.update { 
                    it.copy(
                        isLoading = false,
                        errorMessage = "No rating data received"
                    )
                }
            }
        }
        else -> {
            plannerState.update { 
                it.copy(
                    isLoading = false,
                    errorMessage = analysisResponse.message ?: "Failed to load rating data"
                )
            }
        }
    }
}
