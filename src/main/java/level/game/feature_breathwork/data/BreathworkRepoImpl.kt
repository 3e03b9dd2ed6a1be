/*
 * Fetches breathwork data for a JWT and wraps the outcome in a Resource instead of throwing. Each
 * method calls one API service and passes the response to ResponseHandler.handleSuccess, or passes
 * any caught Exception to handleError. Both paths carry the same token, url and function name.
 * Details come from NewCommonApiService and the list from BreathworkApiService. No mutable state
 * is kept between calls.
 */
package level.game.feature_breathwork.data

import level.game.feature_breathwork.domain.BreathworkRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class BreathworkRepoImpl(
    private val responseHandler: ResponseHandler,
    private val breathworkApiService: BreathworkApiService,
    private val newCommonApiService: NewCommonApiService
) : BreathworkRepo {
    /**
     * Only the token is sent, so the details fetched do not depend on any id given here. Note that
     * the funcName tag here is "getActivityDetails", not the method's own name.
     */
    override suspend fun getBreathworkDetails(jwtToken: String): Resource<SingleActivityDetails?> {
        return try {
            val breathworkDetailsResponse =
                newCommonApiService.getSingleActivityDetails(jwtToken = jwtToken)
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/activity/details",
                funcName = "getActivityDetails",
                data = breathworkDetailsResponse
            )
        } catch (exception: Exception) {
            // The url and funcName match the success branch, so results and errors from one call
            // carry the same tags.
            responseHandler.handleError(
                e = exception,
                token = jwtToken,
                url = "v1/activity/details",
                funcName = "getActivityDetails"
            )
        }
    }

    /**
     * The list may be null inside a successful Resource, as the nullable type parameter allows.
     */
    override suspend fun getBreathworkList(jwtToken: String): Resource<List<ActivityResponse>?> {
        return try {
            val breathworkListResponse =
                breathworkApiService.getBreathWorkList(jwtToken = jwtToken)
            responseHandler.handleSuccess(
                token = jwtToken,
                url = "v1/get/breathwork",
                funcName = "getBreathworkList",
                data = breathworkListResponse
            )
        } catch (exception: Exception) {
            responseHandler.handleError(
                e = exception,
                token = jwtToken,
                url = "v1/get/breathwork",
                funcName = "getBreathworkList"
            )
        }
    }
}
