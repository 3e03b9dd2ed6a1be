/*
 * Flips an activity's favorite state. It picks the id or series id to query, reads the current
 * status, and writes the inverted value into the state map. Only then does it call add-or-remove
 * and log an event for the returned outcome.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.ActivityResponse

@Suppress("FunctionName")
internal class PostActivityViewModelToggleFavorite(
    private val response: ActivityResponse?,
    private val viewModel: PostActivityViewModel
) {

    suspend operator fun invoke() {

        val umbrellaId = 2
        // A positive id wins, and seriesId is sent only when id is empty. For example, id 12 with
        // seriesId 5 gives "12" and "".
        val id = if ((response?.id ?: 0) > 0) {
            response?.id.toString()
        } else {
            ""
        }

        val seriesId = if (id.isEmpty() && (response?.seriesId ?: 0) > 0) {
            response?.seriesId.toString()
        } else {
            ""
        }

        val isFavorite = viewModel.activityFavoriteUseCase.checkIfActivityIsFavorite(
            activityId = id,
            activityType = umbrellaId,
            seriesID = seriesId
        )

        // The map key follows the same choice. When id is not positive it falls back to seriesId
        // whatever its sign, and to 0 when response is null.
        val responseId = response?.takeIf { (it.id) > 0 }?.id ?: response?.seriesId ?: 0

        viewModel.stateFlow.update {
            val favoriteStatusMap = it.favoriteStatusMap.toMutableMap()

            favoriteStatusMap[responseId] = !isFavorite

            it.copy(favoriteStatusMap = favoriteStatusMap)
        }

        val addedToFavorite = viewModel.activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
            activityId = id,
            activityType = "2",
            seriesID = seriesId,
            activityName = response?.name ?: ""
        )

        // The event follows the use case's return value, not the value just written into the map.
        if (addedToFavorite) {
            viewModel.eventHelper.buttonClickedEvent("Add Favorite", "Post Activity")
        } else {
            viewModel.eventHelper.buttonClickedEvent("Remove Favorite", "Post Activity")
        }
    }

}
