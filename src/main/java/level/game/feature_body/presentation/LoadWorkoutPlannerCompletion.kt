/*
 * Fetches the workout planner completion data and reports the request's progress in the planner
 * state flow. Loading is switched on and any old error cleared first. Then one of three outcomes
 * replaces that state: success with data stores it, while success with null data and any
 * non-success status both end with loading off and an error message.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun loadWorkoutPlannerCompletion(
    viewModel: BodySectionViewModel
) {
    viewModel._plannerFlow.update {
        it.copy(isLoading = true, errorMessage = null)
    }

    // An empty map is passed, so the token holds no request-specific values.
    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())

    val result = viewModel.bodyRepo.getWorkoutPlannerCompletion(jwt)

    when (result.status) {
        Status.SUCCESS -> {
            val completionData = result.data
            if (completionData != null) {
                viewModel._plannerFlow.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = null,
                        completionData = completionData
                    )
                }
            } else {
                viewModel._plannerFlow.update {
                    it.copy(
                        isLoading = false,
                        errorMessage = "No completion data received"
                    )
                }
            }
        }
        else -> {
            // Every status other than SUCCESS lands here, and a null result message falls back to
            // the fixed text.
            viewModel._plannerFlow.update {
                it.copy(
                    isLoading = false,
                    errorMessage = result.message ?: "Failed to load completion data"
                )
            }
        }
    }
}
