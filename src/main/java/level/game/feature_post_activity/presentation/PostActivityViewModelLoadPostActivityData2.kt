/*
 * Loads the post-activity response for one activity and records whether each listed activity is a
 * favourite. The constructor parameters become JWT claims, and the journey fields are added only
 * when journeyId is non-blank. Success stores the response and sets postActivityLoadFailed when
 * the data is null. It then looks up each activity's favourite status one at a time and merges
 * each result into favoriteStatusMap. Any other status sets only the failure flag.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

class PostActivityViewModelLoadPostActivityData2(
    private val viewModel: PostActivityViewModel,
    private val activityId: Int,
    private val seriesId: Int,
    private val activityType: Int,
    private val journeyId: String,
    private val subGoal: String,
) {
    suspend operator fun invoke() {
        val queryParams = buildMap<String, Any> {
            put("activity_id", activityId)
            put("series_id", seriesId)
            put("activity_type", activityType)
            if (journeyId.isNotBlank()) {
                put("from_journey", true)
                // Non-numeric values fall back to journey 0 and sub goal 1, so a journeyId of
                // "abc" sends 0.
                put("journey_id", journeyId.toIntOrNull() ?: 0)
                put("sub_goal", subGoal.toIntOrNull() ?: 1)
            }
        }

        val jwtToken = viewModel.jwtBuilder.createJwt(queryParams)
        val postActivity = viewModel.repo.getPostActivityData(jwtToken)
        when (postActivity.status) {
            Status.SUCCESS -> {
                val response = postActivity.data
                viewModel.stateFlow.update { state ->
                    state.copy(
                        postActivityLoadFailed = response == null,
                        postActivityResponse = response
                    )
                }
                response?.activities?.forEach { activity ->
                    val rId: String = if (activity.id > 0) activity.id.toString() else ""
                    // Only one of the two ids is sent: a positive id goes as rId with an empty
                    // series id. Otherwise a positive seriesId goes alone, and if neither is
                    // positive both are empty.
                    val rSeriesId: String = when {
                        activity.id>0 -> ""
                        activity.seriesId!=null && (activity.seriesId?:0)>0 -> activity.seriesId.toString()
                        else -> ""
                    }
                    // Favourites are keyed by activity id, falling back to the series id
                    val activityKey = activity.id.takeIf { it > 0 } ?: activity.seriesId ?: 0
                    // The map is copied and replaced inside update, so existing entries survive
                    // and a repeated key overwrites the earlier result. Activities with neither id
                    // share key 0.
                    viewModel.activityFavoriteUseCase.checkIfActivityIsFavorite(rId, 2, rSeriesId)
                        .let { favorite ->
                            viewModel.stateFlow.update { state ->
                                val mutableStateMap: MutableMap<Int, Boolean> =
                                    state.favoriteStatusMap.toMutableMap()
                                mutableStateMap[activityKey] = favorite
                                state.copy(favoriteStatusMap = mutableStateMap)
                            }
                        }
                }
            }

            else -> {
                viewModel.stateFlow.update { state ->
                    state.copy(
                        postActivityLoadFailed = true
                    )
                }
            }
        }
    }

}
