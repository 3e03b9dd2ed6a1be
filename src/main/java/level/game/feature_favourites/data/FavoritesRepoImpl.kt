/*
 * Fetches all favourites through FavoritesApiService and turns the outcome into a Resource through
 * ResponseHandler. A returned body goes to handleResponse and a thrown exception goes to
 * handleError, both tagged with the token, endpoint path and method name.
 */
package level.game.feature_favourites.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import level.game.level_core.data.FavoritesResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

@Singleton
class FavoritesRepoImpl @Inject constructor(
    private val apiService: FavoritesApiService,
    private val responseHandler: ResponseHandler,
) : FavoritesRepo {
    override suspend fun getAllFavorites(jwtToken: String): Resource<FavoritesResponse> {
        // Same path as the @GET on FavoritesApiService, used here only as a label for
        // ResponseHandler, so changing the route means editing both.
        val endPoint = "v2/favourite/all/get"
        val function = "getAllFavorites"
        // Any Exception from the request other than cancellation goes to handleError instead of
        // propagating from this method.
        return try {
            responseHandler.handleResponse(jwtToken, endPoint, function, apiService.getAllFavorites(jwtToken))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, endPoint, function)
        }
    }
}
