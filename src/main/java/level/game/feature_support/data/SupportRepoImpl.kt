/*
 * Adapts the support repository interface to network calls across three API services, funnelling
 * every result through one shared ResponseHandler. Each method calls its service with the JWT,
 * then passes the response, a url label and its own function name to handleResponse. Any thrown
 * Exception goes to handleError with the same token and labels. Both paths return a Resource, so
 * callers branch on that value instead of catching.
 */
package level.game.feature_support.data

import level.game.feature_support.domain.SupportRepo
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.UploadImageApiService
import level.game.level_core.data.UploadImageResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import okhttp3.MultipartBody

/**
 * All four dependencies are supplied through the constructor, and the class keeps no mutable state
 * of its own.
 */
class SupportRepoImpl constructor(
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
    private val supportApiService: SupportApiService,
    private val uploadImageApiService: UploadImageApiService
) : SupportRepo {

    override suspend fun createIssue(jwtToken: String): Resource<CommonResponse> {
        return try {
            // The url and funcName strings reach only the handler, never the service call, so they
            // must be kept matched by hand with the endpoint each service method actually hits.
            responseHandler.handleResponse(jwtToken, url = "v1/create-issue", funcName = "createIssue", supportApiService.createIssue(jwtToken))
        }catch (e: Exception){
            responseHandler.handleError(e, jwtToken, url = "v1/create-issue", funcName = "createIssue")
        }
    }

    override suspend fun createNPS(jwtToken: String): Resource<CommonResponse> {
        return try {
            // This is the only method here that uses newCommonApiService rather than
            // supportApiService or uploadImageApiService.
            responseHandler.handleResponse(jwtToken, url = "v1/common/npsScore", funcName = "createNPS", newCommonApiService.createNps(jwtToken))
        }catch (e: Exception){
            responseHandler.handleError(e, jwtToken, url = "v1/common/npsScore", funcName = "createNPS")
        }
    }

    override suspend fun getUserReportedIssues(jwtToken: String): Resource<UserIssueResponse> {
        return try {
            responseHandler.handleResponse(jwtToken, url = "v1/get-user-issues", funcName = "getUserReportedIssues", supportApiService.getUserIssues(jwtToken))
        }catch (e: Exception){
            responseHandler.handleError(e, jwtToken, url = "v1/get-user-issues", funcName = "getUserReportedIssues")
        }
    }

    override suspend fun issueResolved(jwtToken: String): Resource<CommonResponse> {
        return try {
            responseHandler.handleResponse(jwtToken, url = "v1/issue-resolved", funcName = "issueResolved", supportApiService.issueResolved(jwtToken))
        }catch (e: Exception){
            responseHandler.handleError(e, jwtToken, url = "v1/issue-resolved", funcName = "issueResolved")
        }
    }

    override suspend fun setReminderEmail(jwtToken: String): Resource<CommonResponse> {
        return try {
            responseHandler.handleResponse(jwtToken, url = "v1/send-reminder-email", funcName = "setReminderEmail", supportApiService.setReminderEmail(jwtToken))
        }catch (e: Exception){
            responseHandler.handleError(e, jwtToken, url = "v1/send-reminder-email", funcName = "setReminderEmail")
        }
    }

    override suspend fun uploadImage(jwtToken: String,imagePart:MultipartBody.Part): Resource<UploadImageResponse> {
        return try {
            // Unlike the other calls, getImageUrl takes the image part before the token, and its
            // url label has no v1 prefix.
            responseHandler.handleResponse(jwtToken, url = "upload-file", funcName = "uploadImage", uploadImageApiService.getImageUrl(imagePart,jwtToken))
        }catch (e: Exception){
            responseHandler.handleError(e, jwtToken, url = "upload-file", funcName = "uploadImage")
        }
    }

}
