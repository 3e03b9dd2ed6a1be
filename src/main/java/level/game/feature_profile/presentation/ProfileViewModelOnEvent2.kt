/*
 * Passes an activity's id, type, name and series id to
 * activityFavoriteUseCase.addOrRemoveActivityFromFavorites.
 */
package level.game.feature_profile.presentation

import level.game.level_core.domain.ActivityResponse

internal suspend fun ProfileViewModel.handleRemoveFromFavourites(
    it: ActivityResponse
) {

    activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
        activityId = it.id.toString(),
        activityType = it.activityType.toString(),
        seriesID = if ((it.seriesId ?: 0) > 0) {
            (it.seriesId).toString()
        } else {
            ""
        },
        activityName = it.name ?: ""
    )
}
