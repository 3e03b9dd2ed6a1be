/*
 * Toggles a recent session or series as a favourite, records the returned flag in favouriteStates
 * by the event's id, then logs an analytics click that matches the result.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.togglePreviousSessionFavourite(events: MeditationScreenEvents) {
    events as MeditationScreenEvents.OnFavouriteToggledForPreviousSessions
    // A null or zero activityType falls back to "2"; for example 5 becomes "5" and 0 becomes "2".
    val activityType = events.activityType?.takeIf { it != 0 }?.toString() ?: "2"
    val activityCategory = events.name.orEmpty()
    // A series goes by seriesID with an empty activityId, and a single session the other way
    // round.
    val isFavorite = if (events.isSeries) {
        favoriteUseCase.addOrRemoveActivityFromFavorites(
            activityId = "",
            activityType = activityType,
            seriesID = events.id,
            activityName = activityCategory
        )
    } else {
        favoriteUseCase.addOrRemoveActivityFromFavorites(
            activityId = events.id,
            activityType = activityType,
            seriesID = "",
            activityName = activityCategory
        )
    }

    // The key is the raw id string, whether it names a series or a session.
    favouriteStates[events.id] = isFavorite
    // A true result logs "Add Favorite" and false logs "Remove Favorite", with the same extras.
    if (isFavorite) {
        eventHelper.buttonClickedEvent(
            buttonName = "Add Favorite",
            subSection = "Mind",
            imFrom = "Recent",
            extras = mapOf(
                "id" to events.id,
                "name" to events.name,
                "category" to events.category,
                "technique" to events.technique,
            ) as Map<String, Any>
        )
    } else {
        eventHelper.buttonClickedEvent(
            buttonName = "Remove Favorite",
            subSection = "Mind",
            imFrom = "Recent",
            extras = mapOf(
                "id" to events.id,
                "name" to events.name,
                "category" to events.category,
                "technique" to events.technique,
            ) as Map<String, Any>
        )
    }
}
