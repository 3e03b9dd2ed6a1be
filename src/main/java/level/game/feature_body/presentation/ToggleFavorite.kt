/*
 * Toggles favourite status for a single workout or for the current series, chosen by the event's
 * isSeries flag. Each path calls favoriteUseCase first. It then logs a click event and shows a
 * toast based on the flag as it was before the call, and only after that writes the use-case
 * result back into its screen flow. Non-series events return early, so the series path runs only
 * when isSeries is true.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun BodySectionViewModel.toggleFavorite(event: BodySectionEvents) {
    if (!(event as BodySectionEvents.ToggleFavorite).isSeries) {
        val isFavorite = _singleWorkoutScreenFlow.value.isFavourite
        val isSuccess = favoriteUseCase.addOrRemoveActivityFromFavorites(
            activityId = event.activityId,
            activityType = "1",
            seriesID = "",
            activityName = event.activityName
        )

        val currentSingleWorkoutItem = _singleWorkoutScreenFlow.value.singleWorkoutData?.workout
        val workoutName = currentSingleWorkoutItem?.name.orEmpty()
        // The flag is read before the update at the end, so isFavourite true gives "Remove
        // Favorite" and the removed toast.
        val clickEventName = if (_singleWorkoutScreenFlow.value.isFavourite) "Remove Favorite" else "Add Favorite"
        val workoutDetailsViewName = "Workout Details"
        // Extras call toString on nullable values, so a missing workout sends the text "null" for
        // each field.
        eventHelper.buttonClickedEvent(
            buttonName = clickEventName,
            imFrom = workoutDetailsViewName,
            subSection = workoutName,
            extras = mapOf(
                "id" to currentSingleWorkoutItem?.id.toString(),
                "name" to currentSingleWorkoutItem?.name.toString(),
                "category" to currentSingleWorkoutItem?.category.toString(),
                "technique" to currentSingleWorkoutItem?.techniqueName.toString(),
            )
        )

        if (_singleWorkoutScreenFlow.value.isFavourite) {
            event.showToast("Workout removed from favorites")
        } else {
            event.showToast("Workout added to favorites")
        }

        // Stores the use-case result rather than inverting the old flag.
        _singleWorkoutScreenFlow.update {
            it.copy(isFavourite = isSuccess)
        }
        return
    }

    // The series path sends an empty activityId and the current series id; a null series item
    // yields the text "null" as seriesID.
    val isSuccess = favoriteUseCase.addOrRemoveActivityFromFavorites(
        activityId = "",
        activityType = "1",
        seriesID = _seriesScreenFlow.value.currentSeriesItem?.id.toString(),
        activityName = _seriesScreenFlow.value.currentSeriesItem?.name ?: ""
    )

    val currentItem = _seriesScreenFlow.value.currentSeriesItem
    val seriesName = currentItem?.name.orEmpty()

    val clickEventName = if (_seriesScreenFlow.value.isFavorite) "Remove Favorite" else "Add Favorite"
    val workoutDetailsViewName = "Workout Series List"
    eventHelper.buttonClickedEvent(
        buttonName = clickEventName,
        imFrom = workoutDetailsViewName,
        subSection = seriesName,
        extras = mapOf(
            "id" to currentItem?.id.toString(),
            "name" to currentItem?.name.toString(),
            "category" to currentItem?.category.toString(),
            "technique" to currentItem?.techniqueName.toString(),
        )
    )

    if (_seriesScreenFlow.value.isFavorite) {
        event.showToast("Series removed from favorites")
    } else {
        event.showToast("Series added to favorites")
    }

    _seriesScreenFlow.update {
        it.copy(isFavorite = isSuccess)
    }

}
