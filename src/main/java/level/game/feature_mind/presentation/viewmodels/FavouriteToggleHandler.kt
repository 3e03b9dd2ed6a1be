/*
 * Toggles the event's activity as a favourite through favoriteUseCase and stores the returned flag
 * in detailsState.favorites under the activity id as a string.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.toggleFavourite(events: MeditationScreenEvents) {
    events as MeditationScreenEvents.OnFavouriteToggled
    val isFavorite = favoriteUseCase.addOrRemoveActivityFromFavorites(
        activityId = events.activity.id.toString(),
        activityType = events.activity.activityType?.toString() ?: "1",
        seriesID = if (events.activity.seriesId != null && events.activity.seriesId != 0) {
            events.activity.seriesId.toString()
        } else {
            ""
        },
        activityName = events.activity.name ?: ""
    )

    detailsState.update {
        // The map is copied, so the state gets a fresh map and the previous one is left as it was.
        val updated = it.favorites.toMutableMap()
        updated[events.activity.id.toString()] = isFavorite
        it.copy(favorites = updated)
    }
}
