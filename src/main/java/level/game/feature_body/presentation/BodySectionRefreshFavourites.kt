/*
 * Suspends until the view model's favourite-status refresh completes.
 */
package level.game.feature_body.presentation

private suspend fun refreshFavourites(viewModel: BodySectionViewModel) { viewModel.refreshFavouriteStatus() }
