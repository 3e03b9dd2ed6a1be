/*
 * Declares Retrofit suspend endpoints for onboarding, secondary-detail verification and sending
 * OTPs. Each call sends only the authorization header, with no body or query parameters.
 */
package level.game.level_core.data

import level.game.level_core.data.requests.SendOTPResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.GoalResponse
import level.game.level_core.dto.VerifiedSecondaryDetailsResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CommonLoginService {
    @GET("v1/onboarding")
    suspend fun getOnbGoals(@Header("authorization") reqObj: String): GoalResponse

    /**
     * This is the same path as getOnbGoals but uses POST, so the HTTP method alone selects reading
     * goals or updating the user.
     */
    @POST("v1/onboarding")
    suspend fun updateUser(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/storeOnboardingTagsAndGoals")
    suspend fun saveOnbQuestionAndTags(@Header("authorization") jwtToken: String): CommonResponse

    @POST("v1/verify/secondary/otp")
    suspend fun updateSecondaryDetails(
        @Header("authorization") jwtToken: String
    ): VerifiedSecondaryDetailsResponse

    /**
     * The phone and email OTP calls share SendOTPResponse.
     */
    @POST("v1/send/phone/otp")
    suspend fun sendOtpPhone(
        @Header("authorization") jwtToken: String
    ): SendOTPResponse

    @POST("v1/send/email/otp")
    suspend fun sendOtpEmail(
        @Header("authorization") jwtToken: String
    ): SendOTPResponse
}
