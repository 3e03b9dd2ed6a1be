/*
 * Implements HallOfFameRepo by forwarding each call to one of three injected API services and
 * wrapping the outcome in a Resource through the shared ResponseHandler. Every method has the same
 * shape: build an endpoint string, await the suspend service call with the JWT, then pass the
 * token, endpoint, a label and the response to handleSuccess. Any Exception from the service call
 * is caught and handed, with the same token, endpoint and label, to handleException, so callers
 * get a Resource instead of a thrown error. The class keeps no state besides its four
 * collaborators.
 */
package level.game.feature_hall_of_fame.data

import level.game.feature_hall_of_fame.domain.HallOfFameRepo
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.dto.HallOfFameUsers
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * apiService serves applause and profile calls, newCommonApiService the appreciation pair, and
 * commonTodayService the hall of fame list.
 */
class HallOfFameRepoImpl(
    private val apiService: HallOfFameApiService,
    private val newCommonApiService: NewCommonApiService,
    private val responseHandler: ResponseHandler,
    private val commonTodayService: CommonTodayService
) : HallOfFameRepo {

    override suspend fun appreciateUser(jwtToken: String): Resource<GaveAppreciateData> {
        // The endpoint string goes only to responseHandler for reporting; the request itself is
        // made by apiService.appreciateUser.
        val requestEndpoint = "v1/profile/give/streak/applause"
        return try {
            val response = apiService.appreciateUser(jwtToken)
            // The label "getApplauses" is also used by getUserAppreciateData, so the two calls
            // share a label and differ only by endpoint.
            responseHandler.handleSuccess(jwtToken, requestEndpoint, "getApplauses", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, requestEndpoint, "getApplauses")
        }
    }

    override suspend fun appreciationData(jwtToken: String): Resource<AppreciationResponse> {
        val requestEndpoint = "v1/user-appreciation"
        return try {
            // This method and appreciationViewed pass the same endpoint string and differ in
            // service method (getAppreciations versus createAppreciation) and label.
            val response = newCommonApiService.getAppreciations(jwtToken)
            responseHandler.handleSuccess(jwtToken, requestEndpoint, "appreciationData", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, requestEndpoint, "appreciationData")
        }
    }

    override suspend fun appreciationViewed(jwtToken: String): Resource<CommonResponse> {
        val requestEndpoint = "v1/user-appreciation"
        return try {
            val response = newCommonApiService.createAppreciation(jwtToken)
            responseHandler.handleSuccess(jwtToken, requestEndpoint, "appreciationViewed", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, requestEndpoint, "appreciationViewed")
        }
    }

    override suspend fun getHallOfFameData(jwtToken: String): Resource<List<HallOfFameUsers>> {
        val requestEndpoint = "v1/profile/streak/hall/of/fame"
        return try {
            // The hall of fame list comes from commonTodayService, not from this feature's own
            // apiService.
            val response = commonTodayService.getHallOfFameData(jwtToken)
            responseHandler.handleSuccess(jwtToken, requestEndpoint, "getHallOfFameData", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, requestEndpoint, "getHallOfFameData")
        }
    }

    override suspend fun getUserAppreciateData(jwtToken: String): Resource<UserAppreciateData> {
        val requestEndpoint = "v1/profile/get/streak/applause"
        return try {
            val response = apiService.getAppreciate(jwtToken)
            responseHandler.handleSuccess(jwtToken, requestEndpoint, "getApplauses", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, requestEndpoint, "getApplauses")
        }
    }

    override suspend fun getUserProfileData(jwtToken: String): Resource<UserProfileData> {
        val requestEndpoint = "v1/profile/v1/profile/data"
        return try {
            val response = apiService.getUserProfileData(jwtToken)
            responseHandler.handleSuccess(jwtToken, requestEndpoint, "getUserProfileData", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, requestEndpoint, "getUserProfileData")
        }
    }

}
