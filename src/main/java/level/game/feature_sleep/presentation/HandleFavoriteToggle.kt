/*
 * Reads the activity's current favourite status, writes its inverse into favoriteMap, then calls
 * the use case to add or remove it, so the map changes before the stored favourite does.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

internal suspend fun SleepViewModel.handleFavoriteToggle(event: SleepEvents.OnFavoriteToggle) {
    val activity = event.activity
    val hasMainId = activity.id > 0
    val mainId = if (hasMainId) activity.id.toString() else ""
    // Example: id 0 and seriesId 12 give mainId "" and seriesId "12".
    val seriesId = if (!hasMainId && (activity.seriesId ?: 0) > 0) activity.seriesId.toString() else ""
    
    val isFav = activityFavoriteUseCase.checkIfActivityIsFavorite(mainId, 5, seriesId)
    
    uiState.update {
        val activityId = (if (activity.id > 0) activity.id else activity.seriesId ?: 0)
        val newFavMap = it.favoriteMap.toMutableMap()
        newFavMap[activityId] = !isFav
        it.copy(favoriteMap = newFavMap)
    }
    activityFavoriteUseCase.addOrRemoveActivityFromFavorites(mainId, "5", seriesId, activity.name ?: "")
}
