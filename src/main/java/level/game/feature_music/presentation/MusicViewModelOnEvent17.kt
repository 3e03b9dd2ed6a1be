/*
 * Toggles a track's favourite status through the favourite use case, then writes the returned flag
 * into three places: the screen state's favourite map, the currently played track and the view
 * model's stateMap.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update

internal suspend fun MusicViewModel.onEvent17(events: MusicScreenEvents) {
    // The cast throws unless the caller passes an OnFavoriteToggle event.
    events as MusicScreenEvents.OnFavoriteToggle

    val isFavorite =
        activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
            events.music.id.toString(),
            events.music.activityType.toString(),
            seriesID = "",
            activityName = events.music.name?:""
        )

    screenState.update { it.copy() }

    screenState.update { state ->
        val updatedFavorites = state.favouriteMap.toMutableMap().apply {
            put(events.music.id, isFavorite)
        }
        state.copy(favouriteMap = updatedFavorites)

    }
    screenState.update { state ->
        state.copy(currentPlayedMusic = state.currentPlayedMusic?.copy(isFavorite = isFavorite))
    }

    stateMap[events.music.id] = isFavorite


}
