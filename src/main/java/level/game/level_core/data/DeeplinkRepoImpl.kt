/*
 * Requests a new deeplink from the API with the caller's JWT and returns the outcome as a Resource
 * built by ResponseHandler. Callers get a Resource for both success and failure instead of a
 * thrown exception.
 */
package level.game.level_core.data

import javax.inject.Inject
import level.game.level_core.domain.DeeplinkRepo
import level.game.level_core.extensions.CreateDeeplinkResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class DeeplinkRepoImpl @Inject constructor(
    private val apiService: NewCommonApiService,
    private val responseHandler: ResponseHandler
) : DeeplinkRepo {

    override suspend fun createDeeplink(jwtToken: String): Resource<CreateDeeplinkResponse> {
        return try {
            val response = apiService.createDeeplink(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/zalvivio/create-deeplink", "createDeeplink", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/zalvivio/create-deeplink", "createDeeplink")
        }
    }
}
