/*
 * Fetches stage data for the user's journey and copies it into the post-activity screen state. The
 * query parameters are signed into a JWT and passed to the repository. On success the response
 * fields are written into viewModel.stateFlow, and any other status leaves the state untouched.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

class PostActivityViewModelGetStageData1(private val viewModel: PostActivityViewModel) {
    suspend operator fun invoke() {
        // The first non-blank comma-separated entry of userGoals is sent as the journey id, else 1.
        val listJourney = viewModel.dataPreferencesManager.userGoals.split(",")

        val queryParams = mapOf(
            "journey_id" to (listJourney.firstOrNull { it.isNotBlank() } ?: "1"),
            "sub_goal" to viewModel.dataPreferencesManager.userSubGoal
        )

        val jwtToken = viewModel.jwtBuilder.createJwt(queryParams)
        val journeyStat = viewModel.repo.getStageData(jwtToken)
        val responseData = journeyStat.data
        when (journeyStat.status) {
            Status.SUCCESS -> {
                // When the call succeeds but data is null, every field falls back to an empty
                // string or 0. For example, timeSpent 5400 gives minsSpent 90 and hourSpent 1,
                // because both are whole totals and not remainders.
                viewModel.stateFlow.update { state ->
                    state.copy(
                        stageUrl = responseData?.thumbnailUrl.orEmpty(),
                        stageText = responseData?.quote.orEmpty(),
                        journeyName = responseData?.subTitle.orEmpty(),
                        minsSpent = if (responseData != null) responseData.timeSpent / 60 else 0,
                        hourSpent = if (responseData != null) responseData.timeSpent / 3600 else 0,
                        daysSpent = responseData?.completedIn ?: 0
                    )
                }
            }

            else -> {}
        }
    }
}
