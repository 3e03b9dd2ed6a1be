/*
 * Declares Retrofit suspend GET calls for applause, profile and hall-of-fame data, each sending
 * the caller's token in the authorization header.
 */
package level.game.feature_hall_of_fame.data

import level.game.level_core.dto.HallOfFameUsers
import retrofit2.http.GET
import retrofit2.http.Header

interface HallOfFameApiService {
    @GET("v1/getApplause")
   suspend fun getAppreciate(
        @Header("authorization") jwtToken: String
    ):UserAppreciateData

    /**
     * Sends no body or query parameters, so only the token goes with this request.
     */
    @GET("v1/giveApplause")
   suspend fun appreciateUser(
        @Header("authorization") jwtToken: String
    ):GaveAppreciateData

    @GET("v1/profile/data")
    suspend fun getUserProfileData(
        @Header("authorization") jwtToken: String,
    ): UserProfileData

    @GET("v1/hallOfFame")
    suspend fun getHallOfFameData(
        @Header("authorization") jwtToken: String
    ):List<HallOfFameUsers>
}
