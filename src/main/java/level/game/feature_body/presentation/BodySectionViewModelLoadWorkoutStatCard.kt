/*
 * Fetches weekly activity stats for activity type 1 and stores them as bodyWeeklyStats. The
 * WorkoutStatCard loading flag is raised for the request and lowered afterwards.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.domain.PageSections
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.loadWorkoutStatCard() {
    sectionLoadingStates[PageSections.WorkoutStatCard] = true
    val jwt = jwtBuilder.createJwt(mapOf("activity_type" to 1))
    val response = bodyRepo.getActivityStats(jwt)
    when (response.status) {
        Status.SUCCESS -> {
            _mainScreenFlow.update {
                // A successful response with null data clears the stored stats, while a failed
                // status leaves them unchanged.
                it.copy(bodyWeeklyStats = response.data as ActivityWeeklyStats?)
            }
        }

        else -> {}
    }
    sectionLoadingStates[PageSections.WorkoutStatCard] = false
}
