/*
 * Forwards each HomeRepo call to one of seven injected service objects and hands the reply to the
 * shared ResponseHandler, tagged with a fixed key name and action label, so callers receive a
 * Resource rather than a raw response. Every Resource-returning method follows one path: it calls
 * a service with the single String it receives, then passes that same String, the key name, the
 * action and the response to handleSuccess. On an exception it passes the exception and the same
 * three values to handleError. The class holds no mutable state of its own, so no method here
 * relies on another having run first. Two notification methods return Unit, repeat a failed call
 * once and discard the handler's result, while isUpsellAvailable answers from its argument alone.
 */
package level.game.data

import level.game.domain.HomeRepo
import level.game.feature_onboarding.domain.OnboardingQuestionResponse
import level.game.level_core.data.AppActivityResponse
import level.game.level_core.data.CampaignData
import level.game.level_core.data.CommonApiService
import level.game.level_core.data.CommonLoginService
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.NotificationEngineApiService
import level.game.level_core.data.responses.BlogDetails
import level.game.level_core.data.responses.ChurnedUserData
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.GoalResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.domain.MyJourneyResponse
import level.game.level_core.domain.RecoveryResponse
import level.game.level_core.domain.ReferralEventResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Implements HomeRepo by wrapping each service call so that any Exception becomes a Resource
 * from ResponseHandler.handleError instead of reaching the caller. The exceptions are
 * callNotificationClicked, callNotificationDeliveredApi and isUpsellAvailable. Because the catch
 * is on Exception, a CancellationException thrown while suspended also ends up as an error result
 * here rather than being rethrown.
 */
class HomeActivityRepository(
    private val homeApiService: HomeApiService,
    private val responseHandler: ResponseHandler,
    private val notificationEngineApiService: NotificationEngineApiService,
    private val newCommonApiService: NewCommonApiService,
    private val todayCommonApiService: CommonTodayService,
    private val commonApiService: CommonApiService,
    private val coreApiService: CoreApiService,
    private val loginService: CommonLoginService
) : HomeRepo {

    /**
     * Fetches through loginService rather than one of the common services. The key name is
     * path-style while the action is the method name, and both go unchanged to handleSuccess and
     * handleError, so a success and a failure for this call carry the same labels.
     */
    override suspend fun getOnbGoals(authToken: String): Resource<GoalResponse> {
        val keyName = "v1/onboarding"
        val action = "getOnbGoals"
        // The try is an expression, so the method returns whichever handler result is reached and
        // nothing runs after it.
        return try {
            val response = loginService.getOnbGoals(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * Only the token is sent, so this method supplies no goal values of its own to the service.
     */
    override suspend fun updateUserGoals(authToken: String): Resource<CommonResponse> {
        val keyName = "updateUserGoals"
        val action = "updateUserGoals"
        return try {
            val response = newCommonApiService.updateUserGoals(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * Goes through coreApiService. The label pair is identical, so key name and action cannot tell
     * this call apart from any other that reuses the string isChurnedUser.
     */
    override suspend fun isChurnedUser(authToken: String): Resource<ChurnedUserData> {
        val keyName = "isChurnedUser"
        val action = "isChurnedUser"
        return try {
            val response = coreApiService.isChurnedUser(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * The key name is a path while the service method is spelled createNps. Anything matching on
     * labels must use "v1/common/npsScore" and "createNPS", not the service method name.
     */
    override suspend fun createNPS(authToken: String): Resource<CommonResponse> {
        val keyName = "v1/common/npsScore"
        val action = "createNPS"
        return try {
            val response = newCommonApiService.createNps(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    override suspend fun createAppreciation(authToken: String): Resource<CommonResponse> {
        val keyName = "createAppreciation"
        val action = "createAppreciation"
        return try {
            val response = newCommonApiService.createAppreciation(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * The only callers of todayCommonApiService are this method and getUserJourneys. Every other
     * common-service call goes through newCommonApiService.
     */
    override suspend fun getAppActivity(authToken: String): Resource<AppActivityResponse> {
        val keyName = "appActivity"
        val action = "getAppActivity"
        return try {
            val response = todayCommonApiService.getAppActivity(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    override suspend fun appreciationViewed(authToken: String): Resource<CommonResponse> {
        val keyName = "appreciationViewed"
        val action = "appreciationViewed"
        return try {
            val response = newCommonApiService.appreciationViewed(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * The label appreciationData differs from the service method getAppreciations, so the two
     * names do not line up.
     */
    override suspend fun getAppreciationData(authToken: String): Resource<AppreciationResponse> {
        val keyName = "appreciationData"
        val action = "getAppreciationData"
        return try {
            val response = newCommonApiService.getAppreciations(authToken)
            responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    override suspend fun saveUserEngagementTime(authToken: String): Resource<CommonResponse> {
        val keyName = "engagementTime"
        val action = "saveUserEngagementTime"
        return try {
            val response = newCommonApiService.saveUserEngagementTime(authToken)
            return responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * Uses a statement try with a return in each branch. The outcome is the same as the expression
     * form used by the methods above.
     */
    override suspend fun getUserJourneys(authToken: String): Resource<MyJourneyResponse> {
        val keyName = "v1/journey/progress"
        val action = "getUserJourneys"
        try {
            val response = todayCommonApiService.getUserJourneys(authToken)
            return responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            return responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    override suspend fun deleteJourney(authToken: String): Resource<CommonResponse> {
        val keyName = "deleteJourney"
        val action = "deleteJourney"
        try {
            val response = newCommonApiService.deleteJourney(authToken)
            return responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            return responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * Calls loginService.updateUser while labelling the result updateProfile. Any label match
     * needs the profile wording, not the service name.
     */
    override suspend fun updateProfile(authToken: String): Resource<CommonResponse> {
        val keyName = "updateProfile"
        val action = "updateProfile"
        try {
            val response = loginService.updateUser(authToken)
            return responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            return responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * The caught exception is named exception instead of e, but it is handled exactly like the
     * others.
     */
    override suspend fun getCampaignData(authToken: String): Resource<CampaignData> {
        val keyName = "getCampaignData"
        val action = "getCampaignData"
        try {
            val response = newCommonApiService.getCampaignData(authToken)
            return responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (exception: Exception) {
            return responseHandler.handleError(exception, authToken, keyName, action)
        }
    }

    /**
     * The params string sits in the slot where other methods pass the token. ResponseHandler
     * therefore receives params as its first argument on both success and failure. This is the
     * only call routed through homeApiService.
     */
    override suspend fun getTagsAndQuestions(params: String): Resource<OnboardingQuestionResponse> {
        val keyName = "getTagsAndQuestions"
        val action = "getTagsAndQuestions"
        try {
            val response = homeApiService.getTagsAndQuestions(params)
            return responseHandler.handleSuccess(params, keyName, action, response)
        } catch (e: Exception) {
            return responseHandler.handleError(e, params, keyName, action)
        }
    }

    /**
     * The explicit String types on the locals change nothing; they match the inferred types
     * elsewhere.
     */
    override suspend fun getLeagueStats(authToken: String): Resource<LeagueStatsResponse> {
        val keyName: String = "v1/league/user/stats"
        val action: String = "getLeagueStats"
        try {
            val response = newCommonApiService.getLeagueStats(authToken)
            return responseHandler.handleSuccess(authToken, keyName, action, response)
        } catch (e: Exception) {
            return responseHandler.handleError(e, authToken, keyName, action)
        }
    }

    /**
     * Unlike the Resource methods, the first failure is not turned into an error result. It
     * triggers a second identical call with the same body.
     */
    override suspend fun callNotificationClicked(body: String) {
        try {
            val response = notificationEngineApiService.onNotificationClick(body)
            // handleSuccess runs only for whatever it does internally. Its returned Resource is
            // dropped because this method returns Unit.
            responseHandler.handleSuccess(body, "notificationClicked", "notificationClicked", response)
        } catch (e: Exception) {
            // Retry the call once
            val response = notificationEngineApiService.onNotificationClick(body)
            // If this second call throws, nothing catches it, so the exception reaches the caller.
            // A body that fails twice is sent to the notification service twice before that
            // happens.
            responseHandler.handleSuccess(body, "notificationClicked", "notificationClicked", response)
        }
    }

    /**
     * The body string takes the token position in both handler calls. Success and error for a
     * given body are therefore reported against that body.
     */
    override suspend fun getBlogDetails(body: String): Resource<BlogDetails> {
        val keyName = "blogDetails"
        val action = "getBlogDetails"
        return try {
            val response = newCommonApiService.getBlogDetails(body)
            responseHandler.handleSuccess(body, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, body, keyName, action)
        }
    }

    /**
     * Works the same way as callNotificationClicked. Any exception triggers one repeat. An
     * exception from the repeat escapes this method, and no Resource is ever produced.
     */
    override suspend fun callNotificationDeliveredApi(body: String) {
        try {
            val response = notificationEngineApiService.onNotificationDelivered(body)
            responseHandler.handleSuccess(body, "notificationDelivered", "notificationDelivered", response)
        } catch (e: Exception) {
            // Retry the call once
            val response = notificationEngineApiService.onNotificationDelivered(body)
            responseHandler.handleSuccess(body, "notificationDelivered", "notificationDelivered", response)
        }
    }

    /**
     * Decided locally with no service call, handler call or Resource wrapping, so it cannot fail.
     * Only the values 7 and 3 give true: for example, 3 returns true and 4 returns false.
     */
    override suspend fun isUpsellAvailable(upsellType: Int): Boolean {
        return upsellType == 7 || upsellType == 3
    }

    /**
     * The action label ends in Activities while the method name ends in Activity. Matching on the
     * label needs the plural form, and the key name is the path-style
     * "v1/streakRecovery/activity".
     */
    override suspend fun getRecoveryActivity(body: String): Resource<RecoveryResponse> {
        val keyName: String = "v1/streakRecovery/activity"
        val action: String = "getRecoveryActivities"
        try {
            val response = newCommonApiService.getRecoveryActivity(body)
            return responseHandler.handleSuccess(body, keyName, action, response)
        } catch (e: Exception) {
            return responseHandler.handleError(e, body, keyName, action)
        }
    }

    /**
     * The only method that uses commonApiService. It sends the body as-is and reports under the
     * label saveUtmData for both outcomes.
     */
    override suspend fun saveUtmData(body: String): Resource<CommonResponse> {
        val keyName = "saveUtmData"
        val action = "saveUtmData"
        try {
            val response = commonApiService.saveUtmData(body)
            return responseHandler.handleSuccess(body, keyName, action, response)
        } catch (e: Exception) {
            e.message
            return responseHandler.handleError(e, body, keyName, action)
        }
    }

    /**
     * Uses coreApiService like isChurnedUser but passes a body instead of a token. The handler
     * sees that body in its first argument.
     */
    override suspend fun getReferralEvents(body: String): Resource<ReferralEventResponse> {
        val keyName = "getReferralEvents"
        val action = "getReferralEvents"
        return try {
            val response = coreApiService.getReferralEvents(body)
            responseHandler.handleSuccess(body, keyName, action, response)
        } catch (e: Exception) {
            responseHandler.handleError(e, body, keyName, action)
        }
    }
}
