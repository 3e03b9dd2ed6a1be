/*
 * Retrofit interface with four suspend calls, each sending only a token in an authorization
 * header, with no body or query parameters.
 */
package level.game.feature_support.data

import level.game.level_core.domain.CommonResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SupportApiService {

    @POST("v1/create-issue")
    suspend fun createIssue(
        @Header("Authorization") jwtToken: String
    ): CommonResponse

    /**
     * This header name is lowercase while others use "Authorization"; HTTP header names are
     * case-insensitive, so both are the same header.
     */
    @GET("v1/get-user-issues")
    suspend fun getUserIssues(
        @Header("authorization") jwtToken: String
    ): UserIssueResponse

    @GET("v1/issue-resolved")
    suspend fun issueResolved(
        @Header("Authorization") jwtToken: String
    ): CommonResponse

    @GET("v1/send-reminder-email")
    suspend fun setReminderEmail(
        @Header("authorization") jwtToken: String
    ): CommonResponse
}
