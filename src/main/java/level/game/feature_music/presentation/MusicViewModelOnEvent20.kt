/*
 * Asks the favourite use case whether a track is a favourite and stores the answer under the
 * track's id in the screen state's favourite map.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update

internal suspend fun MusicViewModel.onEvent20(events: MusicScreenEvents) {
    events as MusicScreenEvents.CheckFavourite


    val isFavorite =
        activityFavoriteUseCase.checkIfActivityIsFavorite(
            activityId = events.music.id.toString(),
            activityType = events.music.activityType ?: 3,
            seriesID = ""
        )


    screenState.update { state ->
        val updatedFavorites = state.favouriteMap.toMutableMap().apply {
            put(events.music.id, isFavorite)
        }

        state.copy(
            favouriteMap = updatedFavorites,
        )
    }
}
