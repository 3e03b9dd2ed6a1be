package level.game.feature_astro.presentation

import level.game.level_core.domain.ActivityResponse

internal suspend fun AstroViewModel.`onFavouriteToggled$1`(activityResponse: ActivityResponse) {
    // A missing type falls back to "1" and a missing name to empty. The series id is always
    // empty, so the single activity is toggled.
    activityFavoriteUseCase.addOrRemoveActivityFromFavorites(
        activityId = activityResponse.id.toString(),
        activityType = activityResponse.activityType?.toString() ?: "1",
        seriesID = "",
        activityName = activityResponse.name ?: ""
    )
}
