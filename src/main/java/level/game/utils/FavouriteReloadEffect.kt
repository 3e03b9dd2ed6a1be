/*
 * Reloads favourites data for the single id fixed at construction each time run is called.
 */
package level.game.utils

import level.game.feature_favourites.presentation.FavouritesViewModel

class FavouriteReloadEffect(
    private val favouritesViewModel: FavouritesViewModel,
    private val favouriteId: Int,
) {
    fun run() {
        favouritesViewModel.loadData(favouriteId)
    }
}
