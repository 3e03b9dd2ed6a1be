/*
 * Fetches the weekly workout statistics and stores them in the view model's shared state flow. The
 * request token is a JWT with an activity_type claim of 1. Only a SUCCESS status changes the
 * state, so on failure weeklyWorkoutData keeps its earlier value.
 */
package level.game.feature_post_activity.presentation

import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.networking.Status

internal final class PostActivityViewModelLoadWorkoutStats1(
    private val viewModel: level.game.feature_post_activity.presentation.PostActivityViewModel
) {

    suspend fun invokeSuspend() {
        val token = this.viewModel.jwtBuilder.createJwt(mapOf("activity_type" to 1))
        val res = this.viewModel.repo.getWorkoutStats(token)
        if (res.status == Status.SUCCESS) {
            val state = this.viewModel.stateFlow
            var prev: level.game.feature_post_activity.presentation.PostActivityState
            var new: level.game.feature_post_activity.presentation.PostActivityState
            // Retry until the state update wins the compare-and-set
            do {
                prev = state.value
                // The cast lets a null payload clear weeklyWorkoutData, and copy keeps the other
                // fields from this attempt's snapshot.
                new = prev.copy(weeklyWorkoutData = res.data as ActivityWeeklyStats?)
            } while (!state.compareAndSet(prev, new))
        }
    }
}
