/*
 * Submits the workout planner completion and tracks the request in the planner flow. Loading is
 * set before the call and cleared after either outcome.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun submitWorkoutPlannerCompletion(
    viewModel: BodySectionViewModel
) {
    viewModel._plannerFlow.update {
        it.copy(isLoading = true, errorMessage = null)
    }

    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())

    val result = viewModel.bodyRepo.submitWorkoutPlannerCompletion(jwt)

    when (result.status) {
        Status.SUCCESS -> {
            // No response data is read here, so success shows only as loading off with a null
            // errorMessage.
            viewModel._plannerFlow.update {
                it.copy(
                    isLoading = false,
                    errorMessage = null
                )
            }
        }
        else -> {
            viewModel._plannerFlow.update {
                it.copy(
                    isLoading = false,
                    errorMessage = result.message ?: "Failed to submit completion"
                )
            }
        }
    }
}
