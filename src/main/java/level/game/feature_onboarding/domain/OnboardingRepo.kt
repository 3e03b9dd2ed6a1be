/*
 * Repository contract that the onboarding feature calls instead of using the API service directly.
 * Each suspend method takes the JWT string and returns its result wrapped in a Resource instead of
 * the bare response type.
 */
package level.game.feature_onboarding.domain

import level.game.level_core.data.AppActivityResponse
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.OnboardingResponse
import level.game.level_core.networking.Resource

interface OnboardingRepo {

    suspend fun saveOnboardingDetails(
        jwtToken: String
    ): Resource<OnboardingResponse>

    suspend fun getOnbGoals(
        jwtToken: String
    ): Resource<GoalResponse>

    suspend fun userLogin(
        jwtToken: String
    ): Resource<UserLoginResponse>

    suspend fun sendOtpPhone (
        jwtToken: String
    ): Resource<SendOTPResponse>

    suspend fun sendOtpEmail (
        jwtToken: String
    ): Resource<SendOTPResponse>

    suspend fun verifyPhoneOtp (
        jwtToken: String
    ): Resource<UserLoginResponse>

    suspend fun verifyEmailOtp (
        jwtToken: String
    ): Resource<UserLoginResponse>

    /**
     * callAppActivity returns AppActivityResponse from the core data package and has no endpoint
     * in OnboardingApiService.
     */
    suspend fun callAppActivity(
        jwtToken: String,
    ): Resource<AppActivityResponse>
}
