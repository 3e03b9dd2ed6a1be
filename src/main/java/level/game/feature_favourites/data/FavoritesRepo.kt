/*
 * Contract for fetching every favourite with a JWT, with the result wrapped in Resource;
 * FavoritesModule binds it to FavoritesRepoImpl.
 */
package level.game.feature_favourites.data

import level.game.level_core.data.FavoritesResponse
import level.game.level_core.networking.Resource

interface FavoritesRepo {
    suspend fun getAllFavorites(jwtToken: String): Resource<FavoritesResponse>
}
