/*
 * Toggles one series item's favourite status, logs the click, records the use-case result in
 * likedStates and shows a matching toast.
 */
package level.game.feature_body.presentation

internal suspend fun BodySectionViewModel.onSeriesItemLikeToggled(event: BodySectionEvents) {
    val activityId = (event as BodySectionEvents.OnSeriesItemLikeToggled).activityId.toInt()
    // An id absent from likedStates counts as not liked, so the logged label is "Add Favorite".
    val previousState = likedStates[activityId] ?: false

    val clickEventName = if (previousState) "Remove Favorite" else "Add Favorite"
    this.eventHelper.buttonClickedEvent(
        buttonName = clickEventName,
        imFrom = "Workout Category Details",
        subSection = "Activity Options Bottom Sheet",
        extras = mapOf(
            "id" to event.activityId,
            "name" to event.activityName,
            "category" to event.category,
            "technique" to event.technique,
        )
    )
    val isSuccess = favoriteUseCase.addOrRemoveActivityFromFavorites(
        activityId = event.activityId,
        activityType = "1",
        seriesID = "",
        activityName = event.activityName
    )

    // The stored state is the use-case result, not the inverse of previousState, and the toast
    // wording follows it too.
    likedStates[activityId] = isSuccess

    likedStates[activityId].toString()

    event.showToast(
        if (isSuccess) "Workout added to favorites"
        else "Workout removed from favorites"
    )

}
