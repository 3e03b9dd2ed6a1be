/*
 * Fetches and submits a user's post-activity data, turning remote calls into Resource values and
 * also exposing stored reminder alarms. Every method except getReminderCount follows the same
 * path. It calls one injected API service with the JWT and passes the raw result to
 * responseHandler.handleResponse, along with a url and a funcName label. On any Exception it
 * returns responseHandler.handleError with the same labels, so callers get a Resource instead of a
 * thrown exception. getReminderCount instead passes the local alarm DAO's Flow through unwrapped.
 * The class keeps no mutable state, so no call depends on another having run first.
 */
package level.game.feature_post_activity.data

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import level.game.feature_post_activity.domain.PostActivityRepo
import level.game.level_core.data.ActivityCompletedResponse
import level.game.level_core.data.ActivityWeeklyStats
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.PostActivityStats
import level.game.level_core.data.RecommendationsResponse
import level.game.level_core.data.StreakApiService
import level.game.level_core.data.TodayRecommendationApiService
import level.game.level_core.data.responses.PostJournalResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyStatResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.domain.PostActivityFeedbackResponse
import level.game.level_core.domain.Reason
import level.game.level_core.domain.StreakResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.room.dao.ReminderAlarmDao
import level.game.level_core.room.entities.ReminderAlarm

/**
 * Implements PostActivityRepo by delegating to six remote service types, one DAO and the shared
 * ResponseHandler, all supplied through the injected constructor. commonApiService is a
 * CoreApiService, not a NewCommonApiService, so the two "common" services are separate
 * dependencies. Only startStreakCommitment goes through the former, while most other calls go
 * through the latter.
 */
class PostActivityRepoImpl @Inject constructor(
    private val streakApiService: StreakApiService,
    private val commonApiService: CoreApiService,
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
    private val reminderAlarmDao: ReminderAlarmDao,
    private val recommendationApiService: TodayRecommendationApiService,
    private val todayApiService: CommonTodayService,
    private val postActivityScreenApiService: PostActivityScreenApiService,
) : PostActivityRepo {

    /**
     * The url and funcName strings are only passed to responseHandler as labels. The request path
     * itself is set by the service method, so editing a label here does not change which endpoint
     * is called.
     */
    override suspend fun getUserHistoryData(jwtToken: String): Resource<List<HistoryResponseItem>> {
        return try {
            // orEmpty turns a null history body into an empty list, so handleResponse always
            // receives a non-null list.
            val response = newCommonApiService.getUsersHistory(jwtToken).orEmpty()
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/user/history",
                funcName = "getUserHistoryData",
                data = response
            )
        } catch (e: Exception) {
            // The catch covers exceptions from the service call and from handleResponse alike.
            // Because a coroutine CancellationException is also an Exception, a cancelled request
            // comes back through handleError like any other failure.
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/user/history",
                funcName = "getUserHistoryData"
            )
        }
    }

    /**
     * The funcName label "getUserStreak" differs from this method's name, and both handler paths
     * receive that label. Search for the label, not the method name, when tracing handler results
     * back here.
     */
    override suspend fun getStreakCommitment(jwtToken: String): Resource<StreakResponse> {
        return try {
            val response = streakApiService.getUserStreakData(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/freezeStreakStats",
                funcName = "getUserStreak",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/freezeStreakStats",
                funcName = "getUserStreak"
            )
        }
    }

    /**
     * Labelled "activityCompleted" for the handler. The service call receives nothing but the
     * token, so repeating this method sends an identical request.
     */
    override suspend fun registerTaskCompleted(jwtToken: String): Resource<ActivityCompletedResponse> {
        return try {
            val response = newCommonApiService.registerActivityCompleted(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/user/activity/completed",
                funcName = "activityCompleted",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/user/activity/completed",
                funcName = "activityCompleted"
            )
        }
    }

    /**
     * Together with postActivityRating, this is one of only two calls routed through
     * postActivityScreenApiService. Both carry "festival" labels for the handler rather than names
     * matching these methods.
     */
    override suspend fun getPostActivityData(jwtToken: String): Resource<PostActivityResponse> {
        return try {
            val response = postActivityScreenApiService.getPostActivityData(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/festivals/postActivity",
                funcName = "postFestivalActivity",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/festivals/postActivity",
                funcName = "postFestivalActivity"
            )
        }
    }

    /**
     * Despite the "start" name, this calls saveCommitment on the CoreApiService and returns a
     * generic CommonResponse. It is the only method that uses that dependency.
     */
    override suspend fun startStreakCommitment(jwtToken: String): Resource<CommonResponse> {
        return try {
            val response = commonApiService.saveCommitment(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/addCommitment",
                funcName = "saveCommitment",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/addCommitment",
                funcName = "saveCommitment"
            )
        }
    }

    /**
     * Only the token is passed to the service, and no rating value is supplied from this method.
     * The request contents are therefore fixed by the service call alone.
     */
    override suspend fun postActivityRating(jwtToken: String): Resource<PostActivityRatingResponse> {
        return try {
            val response = postActivityScreenApiService.postActivityRating(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/festivals/rating",
                funcName = "postFestivalRating",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/festivals/rating",
                funcName = "postFestivalRating"
            )
        }
    }

    /**
     * Weekly stats come from getActivityStats as ActivityWeeklyStats. Here the label
     * "getWorkoutStats" matches the method name, unlike a few other methods in this class.
     */
    override suspend fun getWorkoutStats(jwtToken: String): Resource<ActivityWeeklyStats> {
        return try {
            val response = newCommonApiService.getActivityStats(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/activity/stats",
                funcName = "getWorkoutStats",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/activity/stats",
                funcName = "getWorkoutStats"
            )
        }
    }

    /**
     * Stage data is read from the journey-completed call on CommonTodayService and returned as
     * JourneyStatResponse. No other method uses todayApiService.
     */
    override suspend fun getStageData(jwtToken: String): Resource<JourneyStatResponse> {
        return try {
            val response = todayApiService.getJourneyCompletedData(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/journey/stats",
                funcName = "getStageData",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/journey/stats",
                funcName = "getStageData"
            )
        }
    }

    /**
     * Reads straight from the DAO with no try/catch and no Resource wrapper, so any DAO failure
     * reaches the caller directly instead of going through handleError. It returns every alarm
     * row, not a number. The body never suspends; the suspend modifier is needed only because an
     * override must match the interface's suspend signature.
     */
    override suspend fun getReminderCount(): Flow<List<ReminderAlarm>> {
        return reminderAlarmDao.getAllAlarms()
    }


    /**
     * Uses the same wrap-and-label pattern, with "getJournalData" as the label on both the success
     * path and the error path.
     */
    override suspend fun getJournalData(jwtToken: String): Resource<PostJournalResponse> {
        return try {
            val response = newCommonApiService.getJournalData(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/user/ai-journal-data",
                funcName = "getJournalData",
                data = response
            )
        } catch (e: Exception) {
            e.message
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/user/ai-journal-data",
                funcName = "getJournalData"
            )
        }
    }

    /**
     * Like saveJourneyReward and startStreakCommitment, this yields a CommonResponse. Only the
     * token is passed, so no feedback content is supplied from this method.
     */
    override suspend fun saveJourneyFeedback(jwtToken: String): Resource<CommonResponse> {
        return try {
            val response = newCommonApiService.saveJourneyFeedback(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/journey/addFeedback",
                funcName = "saveJourneyFeedback",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/journey/addFeedback",
                funcName = "saveJourneyFeedback"
            )
        }
    }

    /**
     * Returns PostActivityFeedbackResponse from NewCommonApiService. The same label string is used
     * on both handler paths, so a success and a failure can be matched to this call.
     */
    override suspend fun getFeedbackOptions(jwtToken: String): Resource<PostActivityFeedbackResponse> {
        return try {
            val response = newCommonApiService.getFeedbackOptions(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/journey/feedback",
                funcName = "getFeedbackOptions",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/journey/feedback",
                funcName = "getFeedbackOptions"
            )
        }
    }

    /**
     * Nothing here records that a claim was already made. Calling this twice therefore issues two
     * identical requests, and any guard against double claims has to live elsewhere.
     */
    override suspend fun saveJourneyReward(jwtToken: String): Resource<CommonResponse> {
        return try {
            val response = newCommonApiService.saveJourneyReward(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/claim/journeyReward",
                funcName = "saveJourneyReward",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/claim/journeyReward",
                funcName = "saveJourneyReward"
            )
        }
    }

    /**
     * This is the only call to TodayRecommendationApiService. The recommendations are returned
     * inside the Resource with no filtering or reordering in this class.
     */
    override suspend fun getActivitySuggestion(jwtToken: String): Resource<RecommendationsResponse> {
        return try {
            val response = recommendationApiService.getTodayRecommendations(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/recommendations",
                funcName = "getActivitySuggestion",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/recommendations",
                funcName = "getActivitySuggestion"

            )
        }
    }

    /**
     * The result type is Reason rather than the CommonResponse used by the other claim,
     * saveJourneyReward. Callers must handle the two claim results differently.
     */
    override suspend fun saveXpReward(jwtToken: String): Resource<Reason> {
        return try {
            val response = newCommonApiService.saveXpRewardData(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/common/claim/reward",
                funcName = "saveXpReward",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/common/claim/reward",
                funcName = "saveXpReward"
            )
        }
    }

    /**
     * PostActivityStats is fetched separately from getWorkoutStats and getStageData, and nothing
     * here merges them. A screen needing all three must call each method and handle three separate
     * Resources.
     */
    override suspend fun getPostActivityStats(jwtToken: String): Resource<PostActivityStats> {
        return try {
            val response = newCommonApiService.getPostActivityStats(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/user/post-activity",
                funcName = "getPostActivityStats",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/user/post-activity",
                funcName = "getPostActivityStats"
            )
        }
    }

    /**
     * Follows the same pattern as every other network method here. A failure in the call or in
     * handleResponse does not propagate but comes back as whatever handleError builds for the
     * "getLeagueStats" label.
     */
    override suspend fun getLeagueStats(jwtToken: String): Resource<LeagueStatsResponse> {
        return try {
            val response = newCommonApiService.getLeagueStats(jwtToken)
            responseHandler.handleResponse(
                token = jwtToken,
                url = "v1/league/user/stats",
                funcName = "getLeagueStats",
                data = response
            )
        } catch (e: Exception) {
            return responseHandler.handleError(
                e = e,
                token = jwtToken,
                url = "v1/league/user/stats",
                funcName = "getLeagueStats"
            )
        }
    }
}
