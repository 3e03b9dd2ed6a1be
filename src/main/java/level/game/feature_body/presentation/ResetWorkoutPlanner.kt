/*
 * Asks the repository to reset the workout planner and reflects the outcome in the planner flow.
 * Loading is switched on before the call, then switched off with either no error or the result's
 * message.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun resetWorkoutPlanner(
    viewModel: BodySectionViewModel
) {
    viewModel._plannerFlow.update {
        it.copy(isLoading = true, errorMessage = null)
    }

    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())

    val result = viewModel.bodyRepo.resetWorkoutPlanner(jwt)

    when (result.status) {
        Status.SUCCESS -> {
            // Success only clears loading and error, and completion data and other planner fields
            // keep their values.
            viewModel._plannerFlow.update {
                it.copy(isLoading = false, errorMessage = null)
            }
        }
        else -> {
            viewModel._plannerFlow.update {
                it.copy(
                    isLoading = false,
                    errorMessage = result.message ?: "Failed to reset workout plan"
                )
            }
        }
    }
}
