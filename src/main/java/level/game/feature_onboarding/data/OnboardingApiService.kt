/*
 * Declares the Retrofit endpoints for onboarding, login and one-time-code flows. Each suspend call
 * sends its single string argument only as the authorization header, with no request body, and
 * Gson decodes the reply into the named response type.
 */
package level.game.feature_onboarding.data

import level.game.feature_onboarding.domain.SendOTPResponse
import level.game.feature_onboarding.domain.UserLoginResponse
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.OnboardingResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface OnboardingApiService {

    @POST("v1/onboarding")
    suspend fun updateUser(@Header("authorization") jwtToken: String): OnboardingResponse

    /**
     * Issued as a GET; like every call here, its one argument travels in the authorization header.
     */
    @GET("v1/saveUserDetails")
    suspend fun saveOnboardingDetails(@Header("authorization") reqObj: String): OnboardingResponse

    @GET("v1/onboarding")
    suspend fun getOnbGoals(@Header("authorization") reqObj: String): GoalResponse

    @POST("v1/oauth/login")
    suspend fun userLogin(@Header("authorization") reqObj: String): UserLoginResponse

    @POST("v1/send/phone/otp")
    suspend fun sendOtpPhone(@Header("authorization") jwtToken: String): SendOTPResponse

    @POST("v1/send/email/otp")
    suspend fun sendOtpEmail(@Header("authorization") jwtToken: String): SendOTPResponse

    /**
     * Phone and email verification both return UserLoginResponse, the same type that userLogin
     * returns.
     */
    @POST("v1/verify/phone/otp")
    suspend fun verifyPhoneOtp(@Header("authorization") jwtToken: String): UserLoginResponse

    @POST("v1/verify/email/otp")
    suspend fun verifyEmailOtp(@Header("authorization") jwtToken: String): UserLoginResponse

}
