/*
 * Rebuilds the previous-sessions favourites map from the previous activities now held in
 * mainScreenState.
 */
package level.game.feature_mind.presentation.viewmodels

suspend fun MeditationViewModel.refreshFavouritesForPreviousActivities() {
    refreshPreviousSessionsFavoritesMap(mainScreenState.value.previousActivities)
}
