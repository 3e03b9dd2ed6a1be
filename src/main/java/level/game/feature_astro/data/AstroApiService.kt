/*
 * Declares the Retrofit endpoints for astro data, reports, profile updates and story tracking.
 * Each call is a suspend function that needs a caller coroutine. Calls returning a plain body
 * throw on a non-2xx reply, while those wrapped in Response hand back the status to check.
 */
package level.game.feature_astro.data

import level.game.feature_astro.domain.AstroAllReportsData
import level.game.feature_astro.domain.AstroAspectsResponse
import level.game.feature_astro.domain.AstroResponse
import level.game.feature_astro.domain.AstroUserSaveResponse
import level.game.feature_astro.domain.AstrologicalData
import level.game.feature_astro.domain.AstrologicalReport
import level.game.feature_astro.domain.StoryRes
import level.game.level_core.domain.CommonResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call sends the JWT in the "authorization" header, with no body, so the server identifies
 * the user from the token; getAstroReport adds the report id as a query.
 */
interface AstroApiService {
    /**
     * Uses POST with no request body, so the header alone carries the request.
     */
    @POST("v2/astro-data")
    suspend fun getUserData(@Header("authorization") jwtToken: String): AstrologicalData

    @GET("v2/aspects")
    suspend fun getAstroAspects(@Header("authorization") jwtToken: String): AstroAspectsResponse

    @POST("v1/update-user-profile")
    suspend fun updateAstroProfile(@Header("authorization") jwtToken: String): AstroUserSaveResponse

    @POST("v1/user-profile")
    suspend fun getUserProfileData(@Header("authorization") jwtToken: String): AstroResponse

    @POST("v2/all-reports")
    suspend fun getAstroReportList(@Header("authorization") jwtToken: String): AstroAllReportsData

    @POST("v1/unlock-reports")
    suspend fun unlockReport(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/user-reports")
    suspend fun getReportDetail(@Header("authorization") jwtToken: String): AstrologicalReport

    @GET("v1/story-opened")
    suspend fun storyOpened(@Header("authorization") jwtToken: String): StoryRes

    /**
     * Same path as getAstroReportList, but the Response wrapper lets a caller read error codes
     * without catching an exception.
     */
    @POST("v2/all-reports")
    suspend fun loadAstroReports(@Header("authorization") jwtToken: String): Response<AstroAllReportsData>

    /**
     * Same path as getUserProfileData, with report_id added as a query and a Response wrapper.
     */
    @POST("v1/user-profile")
    suspend fun getAstroReport(
        @Header("authorization") jwtToken: String,
        @Query("report_id") reportId: Int
    ): Response<AstroResponse>
}
