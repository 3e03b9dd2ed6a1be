/*
 * Implements the onboarding repository by sending each request through one of two injected network
 * services and wrapping the outcome in a Resource via the shared ResponseHandler. Every method
 * follows the same shape. It calls the service with the JWT, then passes the raw response to
 * handleResponse along with an endpoint path and a label. If anything throws, it passes the
 * exception to handleException with the same path and label. Only callAppActivity uses
 * commonTodayService and the rest use apiService, while newCommonApiService is held but not called
 * here. The class keeps no state of its own between calls and imposes no call order.
 */
package level.game.feature_onboarding.data

import level.game.feature_onboarding.domain.OnboardingRepo
import level.game.feature_onboarding.domain.SendOTPResponse
import level.game.feature_onboarding.domain.UserLoginResponse
import level.game.level_core.data.AppActivityResponse
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.OnboardingResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

class OnboardingRepoImpl(
    private val apiService: OnboardingApiService,
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
    private val commonTodayService: CommonTodayService
    ): OnboardingRepo {
    /**
     * Catching Exception means callers always get a Resource back, whether the response succeeded,
     * failed or the call threw.
     */
    override suspend fun callAppActivity(jwtToken: String): Resource<AppActivityResponse> {
        return try {
            val response = commonTodayService.getAppActivity(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/appActivity", "callAppActivity", response)
        } catch (e: Exception) {
            e.toString()
            responseHandler.handleException(e, jwtToken, "v1/appActivity", "callAppActivity")
        }
    }

    override suspend fun getOnbGoals(jwtToken: String): Resource<GoalResponse> {
        return try {
            val response = apiService.getOnbGoals(jwtToken)
            // The path string and label are plain arguments and are not derived from the request,
            // so each must be kept in step with the service call by hand.
            responseHandler.handleResponse(jwtToken, "v1/onboarding", "getOnbGoals", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/onboarding", "getOnbGoals")
        }
    }

    override suspend fun saveOnboardingDetails(jwtToken: String): Resource<OnboardingResponse> {
        return try {
            val response = apiService.updateUser(jwtToken)
            // The label passed is "saveUserDetails", not the Kotlin method name, and the service
            // method used is updateUser.
            responseHandler.handleResponse(jwtToken, "v1/saveUserDetails", "saveUserDetails", response)
        } catch (e: Exception) {
            // This uses the same path and label as the success branch so both outcomes are
            // reported under one endpoint.
            responseHandler.handleException(e, jwtToken, "v1/saveUserDetails", "saveUserDetails")
        }
    }

    override suspend fun sendOtpEmail(jwtToken: String): Resource<SendOTPResponse> {
        return try {
            val response = apiService.sendOtpEmail(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/send/email/otp", "sendOtpEmail", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/send/email/otp", "sendOtpEmail")
        }
    }

    override suspend fun sendOtpPhone(jwtToken: String): Resource<SendOTPResponse> {
        return try {
            val response = apiService.sendOtpPhone(jwtToken)
            // The label here is "getOtpPhone", which differs from the method name sendOtpPhone.
            responseHandler.handleResponse(jwtToken, "v1/send/phone/otp", "getOtpPhone", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/send/phone/otp", "getOtpPhone")
        }
    }

    override suspend fun userLogin(jwtToken: String): Resource<UserLoginResponse> {
        return try {
            val response = apiService.userLogin(jwtToken)
            // The label "loginuser" is used in both the success and exception branches.
            responseHandler.handleResponse(jwtToken, "v1/oauth/login", "loginuser", response)
        } catch (e: Exception) {
            e.toString()
            responseHandler.handleException(e, jwtToken, "v1/oauth/login", "loginuser")
        }
    }

    override suspend fun verifyEmailOtp(jwtToken: String): Resource<UserLoginResponse> {
        return try {
            // Only the JWT is handed to the service, so no OTP code is passed as a separate
            // argument from this method.
            val response = apiService.verifyEmailOtp(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/verify/email/otp", "verifyEmailOtp", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/verify/email/otp", "verifyEmailOtp")
        }
    }

    override suspend fun verifyPhoneOtp(jwtToken: String): Resource<UserLoginResponse> {
        return try {
            // This mirrors verifyEmailOtp with the phone endpoint and returns the same
            // UserLoginResponse type.
            val response = apiService.verifyPhoneOtp(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/verify/phone/otp", "verifyPhoneOtp", response)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, "v1/verify/phone/otp", "verifyPhoneOtp")
        }
    }
}
