/*
 * Flips an activity's favourite flag in the main screen map before the request is sent, then asks
 * the use case to add or remove the activity. The map key is the activity id when positive,
 * otherwise the series id, otherwise 0.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun BodySectionViewModel.toggleFavourite(event: BodySectionEvents) {
    // Any other event type makes this cast throw.
    event as BodySectionEvents.OnFavoriteToggle
    val data = event.activity
    val favoriteId = (if (data.id > 0)
        data.id.toString() else "")

    // A nested id is sent only when id is not positive. For example, id 0 and seriesId 7 give
    // favoriteId "" and nested "7".
    val favoriteNestedId = (if (data.id > 0) ""
    else {
        (if ((data.seriesId ?: 0) > 0) data.seriesId.toString() else "")
    })

    val indexId = data.id.takeIf { it > 0 } ?: data.seriesId ?: 0
    val isFavoriteBefore = _mainScreenFlow.value.favouriteMap[indexId] ?: false
    _mainScreenFlow.update {
        val favoriteMap = it.favouriteMap.toMutableMap()
        favoriteMap[indexId] = !isFavoriteBefore
        it.copy(favouriteMap = favoriteMap)
    }
    // An activity type of 0 is sent as 1.
    val activityTypeEvent = data.activityType.takeIf { it != 0 } ?: 1
    favoriteUseCase.addOrRemoveActivityFromFavorites(
        favoriteId,
        activityTypeEvent.toString(),
        favoriteNestedId,
        data.name ?: ""
    )
}
