/*
 * Re-checks favourite status for the recently played list now held in UI state.
 */
package level.game.feature_sleep.presentation

suspend fun refreshFavouriteSleeps(viewModel: SleepViewModel) {
    viewModel.refreshFavouriteStatus(viewModel.uiState.value.recentlySongPlayed)
}
