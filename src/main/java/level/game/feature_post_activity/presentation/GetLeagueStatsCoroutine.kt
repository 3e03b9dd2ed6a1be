/*
 * Loads league stats with a claim-free token and keeps only the first entry in the view model
 * state. It stores null when the reply has no usable data, and a failed call changes nothing.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal class GetLeagueStatsCoroutine(
    private val viewModel: PostActivityViewModel
) {
    suspend operator fun invoke() {
        val token = viewModel.jwtBuilder.createJwt(emptyMap())
        val resource = viewModel.repo.getLeagueStats(token)
        when (resource.status) {
            Status.SUCCESS -> {
                val data = resource.data
                // An id of 0, or a null or empty list, counts as no data. For example, id 0 with
                // three entries still stores null.
                if (data == null || data.id == 0 || data.data.isNullOrEmpty()) {
                    viewModel.stateFlow.update {
                        it.copy(
                            leagueStats = null
                        )
                    }
                } else {
                    viewModel.stateFlow.update {
                        it.copy(
                            leagueStats = data.data?.getOrNull(0)
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}
