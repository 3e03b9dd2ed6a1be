/*
 * Implements the repository on top of the API service, wrapping the network call in a Resource.
 * Both a parsed response and any thrown exception go through the shared ResponseHandler, so
 * callers never see the raw exception.
 */
package level.game.feature_self_meditation.data

import javax.inject.Inject
import javax.inject.Singleton
import level.game.feature_self_meditation.domain.SelfMeditationRepo
import level.game.feature_self_meditation.domain.SelfMeditationResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

@Singleton
class SelfMeditationRepoImpl @Inject constructor(
    private val responseHandler: ResponseHandler,
    private val selfMeditationApiService: SelfMeditationApiService,
) : SelfMeditationRepo {

    override suspend fun getSelfMeditation(jwtToken: String): Resource<SelfMeditationResponse> {
        return try {
            val responseObj = selfMeditationApiService.getSelfMeditation(jwtToken)
            // The path string matches the endpoint's GET value and is passed with the method name
            // as labels.
            responseHandler.handleSuccess(jwtToken, "v1/mantra", "getSelfMeditation", responseObj)
        } catch (e: Exception) {
            // Every Exception from the call reaches the handler with the same token and labels as
            // the success branch.
            responseHandler.handleException(e, jwtToken, "v1/mantra", "getSelfMeditation")
        }
    }

}
