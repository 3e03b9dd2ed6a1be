/*
 * Declares the Retrofit endpoints for the app's general backend calls. Each one is a suspend
 * function that Retrofit turns into an HTTP request, and the response body is converted into the
 * declared return type. Every call takes the user's token as an Authorization header. HTTP header
 * names are case-insensitive, so the lowercase and capitalized spellings send the same header.
 * Only saveOfflineActivity also sends a body, so every other call gives the server nothing but the
 * token. Paths are relative and resolve against the base URL of the Retrofit instance that creates
 * this interface. A failed request surfaces as an exception thrown from the suspend call.
 */
package level.game.level_core.data

import android.annotation.SuppressLint

import level.game.level_core.data.responses.ActivityResumeSyncItem
import level.game.level_core.data.responses.BlogDetails
import level.game.level_core.data.responses.PostJournalResponse
import level.game.level_core.domain.ActivityFavResponse
import level.game.level_core.domain.AppreciationResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.CommonResponseBool
import level.game.level_core.domain.FreeTrialDaysResponse
import level.game.level_core.domain.JourneyCompleteResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.domain.PostActivityFeedbackResponse
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.domain.Reason
import level.game.level_core.domain.RecoveryResponse
import level.game.level_core.domain.UpdatePopupResponse
import level.game.level_core.dto.GaveAppreciateData
import level.game.level_core.extensions.CreateDeeplinkResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST

interface NewCommonApiService {

    /**
     * Sent as a POST with no body, so the server has only the token to act on.
     */
    @POST("v2/user/update-user")
    suspend fun updateUserContactDetails(@Header(value = "Authorization")jwtToken:String):CommonResponse

    /**
     * Issued as a GET with no parameters, and the reply is read as a generic CommonResponse.
     */
    @GET("v1/user/details")
    suspend fun updateProfile(@Header(value = "authorization")jwtToken:String):CommonResponse

    @GET("v1/common/npsScore")
    suspend fun createNps(@Header(value = "authorization")jwtToken:String):CommonResponse

    @GET("v1/user/goals/update")
    suspend fun updateUserGoals(@Header(value = "authorization")jwtToken:String):CommonResponse

    /**
     * Named reqObj, but Retrofit sends this value only as the authorization header.
     */
    @GET("v1/affirmations/categories")
    suspend fun getAffirmationCategories(@Header(value = "authorization")reqObj:String):AffirmationCategories

    /**
     * The body must be a bare JSON array, which is decoded straight into a list.
     */
    @GET("v1/user/languages")
    suspend fun getLanguageList(@Header(value = "authorization")reqObj:String):List<LanguageResponse>

    /**
     * The reply must hold a data array and a multi-language flag to match MultiLanguageResponse.
     */
    @GET("v1/activity/multi-language")
    suspend fun getMultiLanguageData(@Header(value = "authorization")jwtToken:String):MultiLanguageResponse

    @GET("v1/activity/blog")
    suspend fun getBlogDetails(@Header(value = "authorization")jwtToken:String):BlogDetails

    /**
     * A POST with no body; whether an update is available comes only from what UpdatePopupResponse
     * carries.
     */
    @POST("v2/user/update-popup")
    suspend fun isNewUpdateAvailableData(@Header(value = "Authorization")jwtToken:String):UpdatePopupResponse

    @GET("v1/activity/categories")
    suspend fun getCategories(@Header(value = "authorization")jwtToken:String):Categories

    @GET("v1/journey/stage")
    suspend fun getStageData(@Header(value = "authorization")jwtToken:String):JourneyCompleteResponse

    @GET("v1/activity/series")
    suspend fun getSeriesData(@Header(value = "authorization")jwtToken:String):SeriesItems

    @GET("v1/activity/details")
    suspend fun getSingleActivityDetails(@Header(value = "authorization")jwtToken:String):SingleActivityDetails

    /**
     * A POST with no body, so which activity was completed is not sent beyond the token.
     */
    @POST("v1/user/activity/completed")
    suspend fun registerActivityCompleted(@Header(value = "authorization")jwtToken:String):ActivityCompletedResponse

    @GET("v1/journey/rating")
    suspend fun getJourneyRating(@Header(value = "authorization")jwtToken:String):JourneyRatingResponse

    @POST("v1/journey/addFeedback")
    suspend fun saveJourneyFeedback(@Header(value = "authorization")jwtToken:String):CommonResponse

    /**
     * A GET, unlike the POST used for adding journey feedback just above.
     */
    @GET("v1/claim/journeyReward")
    suspend fun saveJourneyReward(@Header(value = "authorization")jwtToken:String):CommonResponse

    /**
     * Shares its path with getActivityRating below; only the HTTP method decides between writing
     * and reading a rating.
     */
    @POST("v1/activity/rating")
    suspend fun addActivityRating(@Header(value = "authorization")jwtToken:String):CommonResponse

    @GET("v1/activity/rating")
    suspend fun getActivityRating(@Header(value = "authorization")jwtToken:String):JourneyRatingResponse

    /**
     * Returns the same JourneyCompleteResponse type as getStageData, so both replies are parsed
     * into one shape.
     */
    @POST("v1/journey/completed")
    suspend fun registerJourneyCompleted(@Header(value = "authorization")jwtToken:String): JourneyCompleteResponse

    @GET("v1/user/subscription/details")
    suspend fun getUsersSubscriptionData(@Header(value = "authorization")jwtToken:String):SubscriptionDetails

    @GET("v1/activity/highlight")
    suspend fun getHighlightedSection(@Header(value = "authorization")jwtToken:String):HighlightedSection

    @GET("v1/activity/continue/playlist")
    suspend fun getIncompletePlaylist(@Header(value = "authorization")jwtToken:String):ContinuedCategoryResponse

    @GET("v1/activity/stats")
    suspend fun getActivityStats(@Header("Authorization")jwtToken:String):ActivityWeeklyStats

    @GET("v1/journey/feedback")
    suspend fun getFeedbackOptions(@Header(value = "authorization")jwtToken:String):PostActivityFeedbackResponse

    @GET("v1/user/post-activity")
    suspend fun getPostActivityStats(@Header("Authorization") jwtToken : String):PostActivityStats

    @POST("v1/user/update-referral")
    suspend fun updateReferral(@Header("Authorization") jwtToken : String):CommonResponse

    @GET("v1/user/referral-stats")
    suspend fun getReferralStats(@Header("Authorization") jwtToken : String):ReferralStatsResponse

    @GET("v1/user/referral-help")
    suspend fun getReferralHelp(@Header("Authorization") jwtToken : String):ReferralHelpResponse

    @GET("v1/user/coins")
    suspend fun getCoins(@Header("Authorization") jwtToken : String):CoinsResponse

    /**
     * A POST without a body, so no engagement duration travels in the request itself.
     */
    @POST("v1/user/engagement-time")
    suspend fun saveUserEngagementTime(@Header("authorization")jwtToken:String):CommonResponse

    @GET("v1/get/campaign")
    suspend fun getCampaignData(@Header("authorization")jwtToken:String):CampaignData

    /**
     * Named like an action but issued as a GET returning GaveAppreciateData.
     */
    @GET("v1/user/applause")
    suspend fun appreciateUser(@Header("authorization")jwtToken:String):GaveAppreciateData

    /**
     * The same v1/user-appreciation path serves create (POST), mark-viewed (PATCH) and list (GET);
     * only the method differs.
     */
    @POST("v1/user-appreciation")
    suspend fun createAppreciation(@Header("Authorization")jwtToken:String):CommonResponse

    @PATCH("v1/user-appreciation")
    suspend fun appreciationViewed(@Header("Authorization")jwtToken:String):CommonResponse

    @GET("v1/user-appreciation")
    suspend fun getAppreciations(@Header("Authorization")jwtToken:String):AppreciationResponse

    @GET("v1/user/testimonials")
    suspend fun getVoiceOfLevelList(@Header("authorization")jwtToken:String):List<PaymentVoiceOfLevelItems>

    /**
     * CheckResult is a lint suppression only and does not change how Retrofit builds the request.
     */
    @SuppressLint("CheckResult")
    @POST("v1/user/claim/reward")
    suspend fun saveXpRewardData(@Header("authorization")jwtToken:String):Reason


    /**
     * The list type is nullable, so callers must handle a null body as well as an empty list.
     */
    @GET("v1/user/history")
    suspend fun getUsersHistory(@Header("Authorization")jwtToken:String):List<HistoryResponseItem>?

    @POST("v1/user/activity/completed-offline")
    suspend fun saveOfflineActivity(@Header("authorization")jwtToken:String, @Body activities: OfflineActivityData):CommonResponse

    /**
     * A DELETE on v1/user; deleteUser at the end of this interface posts to the same path instead.
     */
    @DELETE("v1/user")
    suspend fun deleteAccount(@Header("authorization")jwtToken:String):CommonResponse

    @GET("v1/journal/all")
    suspend fun getDiaryPrompts(@Header("authorization")jwtToken:String):DiaryPromptsResponse

    @GET("v1/user/ai-journal-data")
    suspend fun getJournalData(@Header("Authorization")jwtToken:String):PostJournalResponse

    @GET("v1/user/profile/data")
    suspend fun getProfileAnalytics(@Header("authorization")jwtToken:String):ProfileAnalyticsResponse

    @GET("v1/streakRecovery/activity")
    suspend fun getRecoveryActivity(@Header("authorization")jwtToken:String):RecoveryResponse

    /**
     * The result is a boolean-style response, paired with addRemoveFavourite, which changes that
     * state.
     */
    @GET("v1/favourite/check")
    suspend fun checkFavourite(@Header(value = "Authorization")jwtToken:String):CommonResponseBool

    /**
     * One POST serves both adding and removing, and the request carries nothing but the token to
     * choose between them.
     */
    @POST("v1/favourite/add")
    suspend fun addRemoveFavourite(@Header(value = "Authorization")jwtToken:String):ActivityFavResponse

    /**
     * Uses a v2 path, while the favourite check and add calls above use v1.
     */
    @GET("v2/favourite/all/get")
    suspend fun getAllFavorites(@Header(value = "authorization")jwtToken:String):FavoritesResponse

    @DELETE("v1/journey")
    suspend fun deleteJourney(@Header(value = "authorization")jwtToken:String):CommonResponse

    @GET("v1/league/user/stats")
    suspend fun getLeagueStats(@Header("Authorization")jwtToken:String):LeagueStatsResponse

    /**
     * Paired with getActivityResumeData, which reads the stored resume points back as a list of
     * ActivityResumeSyncItem.
     */
    @POST("v2/user/store/time")
    suspend fun storeActivityResumeTime(@Header("authorization")jwtToken:String): CommonResponse

    /**
     * The body must be a JSON array, one item per resumable activity.
     */
    @GET("v2/user/stopped-at-data")
    suspend fun getActivityResumeData(@Header("authorization")jwtToken:String): List<ActivityResumeSyncItem>

    @POST("v1/zalvivio/create-deeplink")
    suspend fun createDeeplink(@Header(value = "authorization")jwtToken:String):CreateDeeplinkResponse

    @GET("v1/user/free-trial-days")
    suspend fun getFreeTrialDays(@Header("authorization")jwtToken: String):FreeTrialDaysResponse

    /**
     * The path starts with payment/ rather than a version segment, so it resolves under a
     * different prefix of the same base URL.
     */
    @GET("payment/v1/conditional-offers")
    suspend fun getPremiumOffer (@Header(value = "Authorization")jwtToken: String):PremiumOfferResponse

    @GET("v2/meditation/previous/sessions")
    suspend fun getContinuePlayingOption(@Header(value = "authorization")jwtToken: String):PreviousSessionsResponse

    /**
     * A GET whose reply is only a CommonResponse, with no data beyond the outcome.
     */
    @GET("v1/user/deeplink/store")
    suspend fun deepLinkAnalysis(@Header(value = "authorization")jwtToken: String):CommonResponse

    /**
     * Same v1/user path as deleteAccount but sent as a POST, and the reply is read as
     * ResponseWithIdOnly.
     */
    @POST("v1/user")
    suspend fun deleteUser(@Header(value = "authorization")jwtToken:String):ResponseWithIdOnly
}
