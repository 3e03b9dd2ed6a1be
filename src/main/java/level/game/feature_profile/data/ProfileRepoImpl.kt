/*
 * Connects the profile feature's repository interface to eight injected collaborators: seven
 * remote service interfaces and one shared ResponseHandler. Each method makes exactly one service
 * call, passing the caller's token (or a user id for subscriptions). On success it hands the raw
 * result to handleSuccess with an endpoint path and an operation label. Any thrown Exception goes
 * to handleError with the same path and label. The class keeps no state between calls and needs no
 * call order, so each method can run on its own; only the favorites lookup treats coroutine
 * cancellation differently from other failures.
 */
package level.game.feature_profile.data

import kotlin.coroutines.cancellation.CancellationException
import level.game.feature_profile.domain.AdditionalXpResponse
import level.game.feature_profile.domain.GaveAppreciateData
import level.game.feature_profile.domain.ProfileImageUpdateResponse
import level.game.feature_profile.domain.ProfileRepository
import level.game.feature_profile.domain.UserAppreciateData
import level.game.feature_profile.presentation.ReasonRequest
import level.game.level_core.data.CommonLoginService
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.FavoritesResponse
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.RazorpaySubApiService
import level.game.level_core.data.RazorpaySubscription
import level.game.level_core.data.requests.SendOTPResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.InsightsResponse
import level.game.level_core.domain.LeagueResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.dto.HallOfFameUsers
import level.game.level_core.dto.VerifiedSecondaryDetailsResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import okhttp3.MultipartBody

/**
 * The services are split by backend area, and each method uses whichever one exposes its endpoint.
 * The single handler is what turns every result or caught exception into the Resource that callers
 * receive.
 */
class ProfileRepoImpl(
    private val profileApiService: ProfileNewApiService,
    private val responseHandler: ResponseHandler,
    private val csmApiService: CsmAPiService,
    private val newCommonApiService: NewCommonApiService,
    private val commonLoginService: CommonLoginService,
    private val todayApiService: CommonTodayService,
    private val coreApiService: CoreApiService,
    private val razorpayApiService: RazorpaySubApiService
) : ProfileRepository {
    /**
     * Shares its path with getUserAppreciateData; only the label passed to the handler,
     * giveApplause versus getApplauses, tells the two calls apart.
     */
    override suspend fun appreciateUser(
        jwtToken: String
    ): Resource<GaveAppreciateData> {
        return try {
            val data = profileApiService.appreciateUser(jwtToken)
            // handleSuccess sits inside the try, so an exception thrown while the handler builds
            // the Resource is caught by the clause below as well.
            responseHandler.handleSuccess(jwtToken, "v1/user/applause", "giveApplause", data)
        } catch (e: Exception) {
            // Any Exception from the service call or from handleSuccess becomes an error Resource,
            // so the caller gets a result instead of a throw.
            responseHandler.handleError(e,jwtToken, "v1/user/applause", "giveApplause")
        }
    }

    /**
     * Goes through the common service. The delete reason is stored by a separate call on the csm
     * service, so this method does not tie deleting to recording a reason; callers choose that
     * order.
     */
    override suspend fun deleteAccount(jwtToken: String): Resource<CommonResponse> {
        return try {
            val result = newCommonApiService.deleteAccount(jwtToken)
            responseHandler.handleSuccess(jwtToken,"v1/user", "deleteAccount", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken,"v1/user", "deleteAccount")
        }
    }

    override suspend fun getAdditionalXp(
        jwtToken: String
    ): Resource<AdditionalXpResponse> {
        return try {
            // The profile service serves this endpoint, the same service used for applause,
            // pausing and profile updates.
            val result = profileApiService.getAdditionalXp(jwtToken)
            responseHandler.handleSuccess(jwtToken,"v1/user/additional-xp", "getAdditionalXp", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/user/additional-xp", "getAdditionalXp")
        }
    }

    override suspend fun getAllFavorites(
        jwtToken: String
    ): Resource<FavoritesResponse> {
        return try {
            val result = newCommonApiService.getAllFavorites(jwtToken)
            responseHandler.handleSuccess(jwtToken,"v2/favourite/all/get", "getAllFavorites", result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v2/favourite/all/get", "getAllFavorites")
        }
    }

    /**
     * Reads from the today service; the Resource wraps the whole list of users that the service
     * returns, empty or not.
     */
    override suspend fun getHallOfFameData(jwtToken: String,): Resource<List<HallOfFameUsers>> {
        return try {
            val data = todayApiService.getHallOfFameData(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/profile/streak/hall/of/fame", "getHallOfFameData", data)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/profile/streak/hall/of/fame", "getHallOfFameData")
        }
    }

    override suspend fun getInsights(
        jwtToken: String
    ): Resource<InsightsResponse> {
        return try {
            // Insights and league data both come from the core service, while league stats come
            // from the common service, so these calls can fail independently of one another.
            val result = coreApiService.getInsights(jwtToken)
            responseHandler.handleSuccess(jwtToken,"v1/insights", "getInsights", result)
        }catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/insights", "getInsights")
        }
    }

    override suspend fun getLeagueData(jwtToken: String): Resource<LeagueResponse> {
        return try {
            val result = coreApiService.getLeagueData(jwtToken)
            responseHandler.handleSuccess(jwtToken,"taskCompleted", "affirmationCompleted", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "taskCompleted", "affirmationCompleted")
        }
    }

    override suspend fun getLeagueStats(
        jwtToken: String
    ): Resource<LeagueStatsResponse> {
        return try {
            val result = newCommonApiService.getLeagueStats(jwtToken)
            responseHandler.handleSuccess(jwtToken,"v1/league/user/stats", "getLeagueStats", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/league/user/stats", "getLeagueStats")
        }
    }

    /**
     * Keyed by a user id rather than a token. That id also fills the handler's first argument, the
     * slot where every other method passes the token.
     */
    override suspend fun getRazorpaySubscription(userId: String): Resource<List<RazorpaySubscription>> {
        return try {
            val data = razorpayApiService.getRazorpaySub(userId)
            responseHandler.handleSuccess(userId, "v1/get-subscriptions", "razorpaySub", data)
        } catch (e: Exception) {
            e.message
            responseHandler.handleError(e, userId, "v1/get-subscriptions", "razorpaySub")
        }
    }

    override suspend fun getUserAppreciateData(jwtToken: String): Resource<UserAppreciateData> {
        return try {
            val data = profileApiService.getAppreciate(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/user/applause", "getApplauses", data)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/user/applause", "getApplauses")
        }
    }

    /**
     * Reports to the handler under the same path and label as updateProfile, so the handler
     * receives identical metadata for pausing and for profile updates.
     */
    override suspend fun pauseAccount(jwtToken: String): Resource<CommonResponse> {
       return try {
          val result = profileApiService.pauseAccount(jwtToken)
           responseHandler.handleSuccess(jwtToken,"v1/user/details", "updateProfile", result)
       } catch (e: Exception) {
           responseHandler.handleError(e, jwtToken, "v1/user/details", "updateProfile")
       }
    }

    /**
     * The reason body goes to the csm service unchanged, together with the token; nothing here
     * validates or trims it.
     */
    override suspend fun saveDeleteReason(
        jwtToken: String,
        reason: ReasonRequest
    ): Resource<CommonResponse> {
        return try {
            val result = csmApiService.saveDeleteReason(jwtToken,reason)
            responseHandler.handleSuccess(jwtToken,"api/deleteAccount/reason", "saveDeleteReason", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "api/deleteAccount/reason", "saveDeleteReason")
        }
    }

    /**
     * Only the token is sent; no email address is passed in. The phone variant below follows the
     * same shape against the login service and returns the same response type.
     */
    override suspend fun sendOtpEmail(jwtToken: String): Resource<SendOTPResponse> {
        return try {
            val result = commonLoginService.sendOtpEmail(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/send/email/otp", "sendEmailOtp", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/send/email/otp", "sendEmailOtp")
        }
    }

    override suspend fun sendOtpPhone(jwtToken: String): Resource<SendOTPResponse> {
        return try {
            val result = commonLoginService.sendOtpPhone(jwtToken)
            responseHandler.handleSuccess(jwtToken, "v1/send/phone/otp", "sendPhoneOtp", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/send/phone/otp", "sendPhoneOtp")
        }
    }

    override suspend fun updateProfile(jwtToken: String): Resource<CommonResponse> {
        return try {
            val result = profileApiService.updateProfile(jwtToken)
            responseHandler.handleSuccess(jwtToken,"v1/user/details", "updateProfile", result)
        }catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/user/details", "updateProfile")
        }
    }

    /**
     * The multipart image part is built by the caller and forwarded as is; this method neither
     * reads nor changes its contents.
     */
    override suspend fun updateProfileImage(
        jwtToken: String,
        imageData: MultipartBody.Part
    ): Resource<ProfileImageUpdateResponse> {
        return try {
            val response = profileApiService.updateProfileImage(jwtToken, imageData)
            responseHandler.handleSuccess(jwtToken,"v1/update/image", "updateProfileImage", response)
        }catch (e: java.lang.Exception) {
            responseHandler.handleError(e,jwtToken,"v1/update/image", "updateProfileImage")
        }
    }

    /**
     * Calls the login service's updateSecondaryDetails and reports the result under the secondary
     * OTP verification path. No OTP value is a parameter here, only the token.
     */
    override suspend fun verifySecondaryDetails(jwtToken: String): Resource<VerifiedSecondaryDetailsResponse> {
       return try {
           val result = commonLoginService.updateSecondaryDetails(jwtToken)
           responseHandler.handleSuccess(jwtToken,"v1/verify/secondary/otp", "verifySecondaryDetails", result)
        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/verify/secondary/otp", "verifySecondaryDetails")
        }
    }

}
