/*
 * Fetches the workout highlight for page 1 and stores it in the main screen state. On a
 * non-success status the earlier highlight stays, and no section loading flag is set here.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_body.data.WorkoutHighlightResponse
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.loadWorkoutHighlight() {
    val jwt = jwtBuilder.createJwt(mapOf("page" to 1))
    val response = bodyRepo.getWorkoutHighlight(jwt)
    when (response.status) {
        Status.SUCCESS -> {
            _mainScreenFlow.update {
                it.copy(workoutHighlight = response.data as WorkoutHighlightResponse?)
            }
        }

        else -> {}
    }
}
