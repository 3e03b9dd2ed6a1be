/*
 * Checks whether an activity is a favourite and caches the answer in itemStates, keyed by the
 * activity's id.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.level_core.domain.ActivityResponse

internal suspend fun MeditationViewModel.updateFavouriteState(meditationItem: ActivityResponse) {
    val trackId = meditationItem.id.toString()
    // An activity with no type is checked as type 2.
    val activityType = meditationItem.activityType ?: 2
    itemStates[meditationItem.id] =
        favoriteUseCase.checkIfActivityIsFavorite(trackId, activityType, "")

}
