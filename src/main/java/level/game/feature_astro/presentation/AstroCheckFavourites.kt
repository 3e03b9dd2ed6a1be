/*
 * Asks the favourite use case whether one activity is a favourite and stores the answer in the
 * favorite map under that activity id, replacing any earlier entry for that id.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.ActivityResponse

class AstroCheckFavourites(private val viewModel: AstroViewModel, private val response: ActivityResponse) {
    suspend operator fun invoke() {
        // The activity type falls back to 2 when the response has none.
        val checkIfActivityIsFavorite = viewModel.activityFavoriteUseCase
            .checkIfActivityIsFavorite(
                response.id.toString(),
                response.activityType ?: 2,
                ""
            )
        viewModel._stateFlow.update {
            val updatedMap = it.favoriteMap.toMutableMap().apply {
                this[response.id] = checkIfActivityIsFavorite
            }
            it.copy(
                favoriteMap = updatedMap,
            )
        }
    }

}
