/*
 * Declares the Retrofit endpoints for profile features: applause, additional XP, profile image
 * upload, account pause and profile update. Each call is a suspend function that puts the caller's
 * token, unchanged, in the authorization header and lets the converter parse the body into the
 * declared type.
 */
package level.game.feature_profile.data

import level.game.feature_profile.domain.AdditionalXpResponse
import level.game.feature_profile.domain.GaveAppreciateData
import level.game.feature_profile.domain.ProfileImageUpdateResponse
import level.game.feature_profile.domain.UserAppreciateData
import level.game.level_core.domain.CommonResponse
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileNewApiService {
    @GET("v1/user/applause")
    suspend fun getAppreciate(
        @Header("authorization") jwtToken:String
    ): UserAppreciateData

    /**
     * Uses the same GET path as getAppreciate; only the response type, GaveAppreciateData,
     * differs.
     */
    @GET("v1/user/applause")
    suspend fun appreciateUser(
        @Header("authorization") jwtToken:String
    ): GaveAppreciateData

    @GET("v1/user/additional-xp")
    suspend fun getAdditionalXp(
        @Header("authorization") jwtToken: String
    ): AdditionalXpResponse

    @Multipart
    @POST("v1/update/image")
    suspend fun updateProfileImage(@Header("authorization") jwtToken:String,
                                   @Part profileImage: MultipartBody.Part
        ): ProfileImageUpdateResponse

    @GET("disable/user")
    suspend fun pauseAccount(
        @Header("authorization") jwtToken: String
    ): CommonResponse

    @POST("v1/user/details")
    suspend fun updateProfile(
        @Header("authorization") jwtToken:String
    ): CommonResponse
}
