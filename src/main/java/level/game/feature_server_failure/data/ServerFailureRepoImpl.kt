/*
 * Sends a user's email to the server through the API service and wraps the result with the shared
 * response handler. Any exception thrown by the call becomes an error result instead of escaping
 * to the caller.
 */
package level.game.feature_server_failure.data

import level.game.feature_server_failure.domain.ServerFailureRepo
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class ServerFailureRepoImpl(
    private val apiService: ServerFailureApiService,
    private val responseHandler: ResponseHandler
): ServerFailureRepo {

    override suspend fun storeEmail(jwtToken: String, emailId: String): Resource<CommonResponse> {
        return try {
            // Both branches pass the same token and the same two label strings, so success and
            // error results are tagged alike.
            responseHandler.handleSuccess(
                jwtToken,
                "store/email",
                "storeEmail",
                apiService.storeEmail(
                    jwtToken = jwtToken,
                    emailId = emailId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleError(
                e,
                jwtToken,
                "store/email",
                "storeEmail",
            )
        }
    }
}
