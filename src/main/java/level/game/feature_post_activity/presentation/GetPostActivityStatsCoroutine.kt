/*
 * Loads the stats shown after an activity of the given type and copies them into the view model
 * state. A loading flag brackets the request: isLoading is set true before the call and false on
 * each path, whether the call fails, the body is incomplete or the call succeeds.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.extensions.isAnyNullInside
import level.game.level_core.networking.Status

internal class GetPostActivityStatsCoroutine(
    private val viewModel: PostActivityViewModel,
    private val activityType: Int
) {
    suspend operator fun invoke() {
        // Setting the flag first lets the UI show progress while the suspending repository call
        // runs.
        viewModel.stateFlow.update { it.copy(isLoading = true) }
        val claims = mapOf(
            "activity_type" to activityType
        )
        val token = viewModel.jwtBuilder.createJwt(claims)
        val resource = viewModel.repo.getPostActivityStats(token)
        resource.toString()
        when (resource.status) {
            Status.SUCCESS -> {
                val data = resource.data
                val postActivityData = data?.data
                // A null or partly null body only clears loading and keeps the earlier stats.
                if (postActivityData == null || postActivityData.isAnyNullInside()) {
                    viewModel.stateFlow.update { it.copy(isLoading = false) }
                } else {
                    // The streak is stored as text. The activity name comes from the type passed
                    // in, not from the reply, and the other fields are copied as they are.
                    viewModel.stateFlow.update {
                        it.copy(
                            userStreak = postActivityData.streak.toString(),
                            backgroundImage = postActivityData.backgroundUrl,
                            affirmation = postActivityData.text,
                            activityName = getActivityNameFromType(activityType),
                            completedCount = postActivityData.completedCount,
                            isLoading = false
                        )
                    }

                }
            }

            else -> {
                // Any non-success status only clears loading, so the screen keeps whatever stats
                // it already had.
                viewModel.stateFlow.update { it.copy(isLoading = false) }
            }
        }
    }
}
