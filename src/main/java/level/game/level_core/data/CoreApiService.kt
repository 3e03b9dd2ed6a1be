/*
 * Declares the Retrofit endpoints the core module calls, each sending the user's token as the
 * authorization header. Every method is suspend and returns the decoded body directly, so a
 * non-2xx status is thrown as an HttpException and a transport failure as an IOException, which
 * callers must catch. Only the two playlist calls send a body; every other call carries just the
 * header.
 */
package level.game.level_core.data

import level.game.level_core.data.requests.AddPlaylistActivitiesRequest
import level.game.level_core.data.requests.GetUsersAllPlaylistBody
import level.game.level_core.data.responses.BlogDetails
import level.game.level_core.data.responses.ChurnedUserData
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.InsightsResponse
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.domain.ReferralEventResponse
import level.game.level_core.domain.SecondaryDetailsResponse
import level.game.level_core.yearly_wrap.dto.YearlyWrapResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit generates the implementation, and paths such as v1/insights have no leading slash, so
 * they resolve against the base URL the Retrofit instance was built with.
 */
interface CoreApiService {

    @GET("v1/activity/blog")
    suspend fun getBlogDetails(
        @Header("authorization") jwtToken: String
    ): BlogDetails

    @GET("v1/common/churnedUsers")
    suspend fun isChurnedUser(
        @Header("authorization") jwtToken: String
    ): ChurnedUserData

    @GET("v1/league/leaderboard")
    suspend fun getLeagueData(
        @Header("authorization") jwtToken: String
    ): LeagueResponse

    /**
     * HTTP header names are case-insensitive, so Authorization here is the same header the
     * lowercase calls send.
     */
    @GET("v1/referral/referralEvents")
    suspend fun getReferralEvents(
        @Header("Authorization") jwtToken: String
    ): ReferralEventResponse

    /**
     * reqObj holds the token value despite its name, and it is sent only as the header.
     */
    @GET("v1/onboardingTagsAndGoals")
    suspend fun getOnboardingTags(
        @Header("authorization") reqObj: String
    ): OnboardingQuestionResponse

    @GET("v1/insights")
    suspend fun getInsights(
        @Header("authorization") jwtToken: String
    ): InsightsResponse

    @GET("v1/today/activity")
    suspend fun getSingleWorkoutDetails(
        @Header("authorization") jwtToken: String
    ): WorkoutData

    @GET("v1/meditation/coachListsNew")
    suspend fun getCoachList(
        @Header("authorization") authToken: String
    ): List<CoachList>

    @GET("v1/wrapUp/get")
    suspend fun getYearlyWrap(
        @Header("authorization") jwtToken: String
    ) :YearlyWrapResponse

    @GET("v1/sleep/category/details")
    suspend fun getCategoryActivities(
        @Header("authorization") jwtToken: String
    ) : CategoryItems

    @GET("v1/addCommitment")
    suspend fun saveCommitment(
        @Header("authorization") reqObj: String
    ): CommonResponse

    /**
     * A POST carrying a JSON body; Retrofit matches parameters by annotation, not position, so
     * body and header may come in either order.
     */
    @POST("v1/playlist/getPlaylist")
    suspend fun getUsersAllPlaylists(
        @Body reqObj: GetUsersAllPlaylistBody,
        @Header("authorization") jwtToken: String
    ): List<PlaylistObject>

    @POST("v1/playlist/addActivities")
    suspend fun addActivitiesToPlaylist(
        @Body reqObj: AddPlaylistActivitiesRequest,
        @Header("authorization") jwtToken: String
    ): CommonResponse

    @GET("save/utm/data")
    suspend fun saveUtmData(
        @Header("authorization") jwtToken: String
    ): CommonResponse

    /**
     * A POST without a body, so only the token header reaches the server.
     */
    @POST("v2/user/update-user")
    suspend fun updateUserContactDetails(@Header("Authorization") jwtToken: String): CommonResponse

    @POST("v1/verify/secondary/otp")
    suspend fun verifySecondaryDetails(
        @Header("authorization") jwtToken: String
    ): SecondaryDetailsResponse
}
