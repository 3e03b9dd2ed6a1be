/*
 * Submits a rating and review for one activity. On success it stores the server's reply in the
 * shared state and then calls the caller's callback. The activity id, rating and review become JWT
 * claims, and that token is all the repository receives.
 */
package level.game.feature_post_activity.presentation

import level.game.feature_post_activity.data.PostActivityRatingResponse
import level.game.level_core.networking.Status

internal final class PostActivityViewModelPostRatingAndReview1(
    private val viewModel: level.game.feature_post_activity.presentation.PostActivityViewModel,
    private val activityId: Int,
    private val rating: Int,
    private val review: String,
    private val onSuccess: () -> Unit
) {

    suspend fun invokeSuspend() {
        // These three entries are the claims, and their keys are the names the token carries.
        val payload = mapOf(
            "activity_id" to this.activityId,
            "rating" to this.rating,
            "review" to this.review
        )
        val token = this.viewModel.jwtBuilder.createJwt(payload)
        val response = this.viewModel.repo.postActivityRating(token)
        // On any other status the state is left as it was and onSuccess is never called.
        if (response.status == Status.SUCCESS) {
            val state = this.viewModel.stateFlow
            var prev: level.game.feature_post_activity.presentation.PostActivityState
            var new: level.game.feature_post_activity.presentation.PostActivityState
            // Retry until the state update wins the compare-and-set
            do {
                prev = state.value
                // A null payload is allowed by the cast and clears postActivityRatingResponse.
                new = prev.copy(postActivityRatingResponse = response.data as PostActivityRatingResponse?)
            } while (!state.compareAndSet(prev, new))
            // Runs only after the compare-and-set has succeeded, so the callback sees the state
            // that already holds the response.
            this.onSuccess.invoke()
        }
    }
}
