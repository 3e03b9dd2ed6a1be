/*
 * Fetches festival data from the API service with the given JWT and returns it as a Resource.
 * Success and failure both go through the shared ResponseHandler, tagged with the same endpoint
 * path and operation label.
 */
package level.game.feature_festival.data

import level.game.feature_festival.domain.FestivalRepo
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class FestivalRepoImpl(
    private val festivalApiService: FestivalApiService,
    private val responseHandler: ResponseHandler
) : FestivalRepo {
    override suspend fun getFestivalData(jwt: String): Resource<FestivalDataResponse> {
        return try {
            val result = festivalApiService.getFestivalDetails(jwt)
            responseHandler.handleSuccess(
                jwt,
                "v2/festivals/data",
                "getFestivalDetail",
                result
            )
        } catch (e: Exception) {
            // Any Exception thrown by the call is caught here and turned into the returned
            // Resource by the handler, so it does not propagate to callers.
            responseHandler.handleException(
                e,
                jwt,
                "v2/festivals/data",
                "getFestivalDetail"
            )
        }
    }
}
