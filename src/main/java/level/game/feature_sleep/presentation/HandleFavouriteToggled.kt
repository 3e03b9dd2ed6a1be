/*
 * Toggles the favourite for whichever item the screen holds, checking the single sleep item first
 * and then the series, and stores the boolean the use case returns. Nothing happens when both are
 * null.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

internal suspend fun SleepViewModel.handleFavouriteToggled(event: SleepEvents.OnFavouriteToggled) {
    var isFav = false
    if (uiState.value.singleSleepItem != null) {
        val mainId = uiState.value.singleSleepItem?.id.toString()
        val seriesId = ""
        isFav = favoriteUseCase.addOrRemoveActivityFromFavorites(mainId, "5", seriesId, uiState.value.singleSleepItem?.name ?: "")
        uiState.update {
            it.copy(isFavourite = isFav)
        }
    } else if (uiState.value.seriesItem != null) {
        // When the series is currently playing, the series id is toggled and isFavourite changes
        // too; otherwise only the event's activity is toggled, by its own id, and only its
        // favouriteMap entry changes.
        if (event.isCurrentPlaying) {
            val mainId = ""
            val seriesId = uiState.value.seriesItem?.id.toString()
            isFav = favoriteUseCase.addOrRemoveActivityFromFavorites(mainId, "5", seriesId, uiState.value.seriesItem?.name ?: "")
            
            val newFavMap = uiState.value.favouriteMap.toMutableMap()
            newFavMap[uiState.value.seriesItem?.id ?: 0] = isFav
            uiState.update {
                it.copy(isFavourite = isFav, favouriteMap = newFavMap)
            }
        } else {
            isFav = favoriteUseCase.addOrRemoveActivityFromFavorites(event.activity.id.toString(), "5", "", event.activity.name ?: "")
            
            val newFavMap = uiState.value.favouriteMap.toMutableMap()
            newFavMap[event.activity.id] = isFav
            uiState.update {
                it.copy(favouriteMap = newFavMap)
            }
        }
    }
}
