/*
 * Private wrapper that only delegates to refreshFavouriteStatus.
 */
package level.game.feature_body.presentation

private suspend fun BodySectionViewModel.refreshFavourites() {
    refreshFavouriteStatus()
}
