/*
 * Fetches the user's profile analytics through the API service and wraps the outcome in a Resource
 * using the response handler, which gets the token and endpoint labels on both paths.
 */
package level.game.level_core.data

import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.domain.UserProfileRepo
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class UserProfileRepoImpl(
    private val apiService: NewCommonApiService,
    private val responseHandler: ResponseHandler
) : UserProfileRepo {

    override suspend fun getProfileAnalytics(jwtToken: String): Resource<ProfileAnalyticsResponse?> {
        return try {
            // The service call is evaluated first as an argument, so a failure from
            // getProfileAnalytics is caught below rather than reaching handleSuccess.
            responseHandler.handleSuccess(
                jwtToken,
                "v1/user/profile/data",
                "getUserProfileStats",
                apiService.getProfileAnalytics(jwtToken)
            )
        } catch (e: Exception) {
            // Any Exception becomes a Resource here instead of propagating, with the same path and
            // name as on success.
            responseHandler.handleException(e, jwtToken, "v1/user/profile/data", "getUserProfileStats")
        }
    }

}
