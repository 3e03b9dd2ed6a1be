/*
 * Retrofit suspend GET for all favourites: the token goes in the authorization header and the body
 * decodes to FavoritesResponse.
 */
package level.game.feature_favourites.data

import level.game.level_core.data.FavoritesResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface FavoritesApiService {
    @GET("v2/favourite/all/get")
    suspend fun getAllFavorites(
        @Header("authorization") jwtToken: String,
    ): FavoritesResponse
}
