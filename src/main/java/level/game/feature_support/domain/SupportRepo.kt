/*
 * Declares the support feature's suspend network operations. Each takes the caller's JWT and
 * returns a Resource wrapping the server's response.
 */
package level.game.feature_support.domain

import level.game.feature_support.data.UserIssueResponse
import level.game.level_core.data.UploadImageResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import okhttp3.MultipartBody

interface SupportRepo {
    suspend fun getUserReportedIssues(
        jwtToken: String,
    ): Resource<UserIssueResponse>
    suspend fun createIssue(
        jwtToken: String,
    ): Resource<CommonResponse>
    /**
     * The only method that takes more than the token: a multipart image part. It returns an
     * UploadImageResponse rather than a CommonResponse.
     */
    suspend fun uploadImage(
        jwtToken: String,
        imagePart: MultipartBody.Part,
    ): Resource<UploadImageResponse>
    suspend fun issueResolved(
        jwtToken: String,
    ): Resource<CommonResponse>
    suspend fun createNPS(
        jwtToken: String,
    ): Resource<CommonResponse>
    suspend fun setReminderEmail(
        jwtToken: String,
    ): Resource<CommonResponse>
}
