/*
 * Loads a post-activity suggestion and stores it as the journal recommendation in the view model
 * state.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal class GetJournalRecommendationCoroutine(
    private val viewModel: PostActivityViewModel
) {
    suspend operator fun invoke() {

        // The token carries no claims.
        val token = viewModel.jwtBuilder.createJwt(emptyMap())
        val resource = viewModel.repo.getActivitySuggestion(token)
        // A failed call keeps the earlier recommendation. A success with no body stores null.
        when (resource.status) {
            Status.SUCCESS -> {
                viewModel.stateFlow.update {
                    it.copy(
                        journalRecommendation = resource.data?.postActivity
                    )
                }
            }

            else -> Unit
        }
    }
}
