/*
 * Retrofit interface declaring the suspend HTTP calls of the meditation feature: catalogue,
 * filters, coaches, sessions, techniques, mantra, languages and onboarding tags. Each call takes
 * the caller's token and sends it unchanged as the Authorization header, so any scheme prefix must
 * already be in the string. Each method suspends until the body is parsed into the declared type;
 * a non-2xx response or a parse failure throws instead of returning. Only the by-tag and
 * previous-sessions calls take a page number.
 */
package level.game.feature_mind.data

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import level.game.level_core.data.CoachList
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.MindRecommendationResponse
import level.game.level_core.data.MostPlayedCoachActivity
import level.game.level_core.data.OnboardingQuestionResponse
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.domain.CoachStats
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsResponse

interface MeditationApiService {
    //filter & search
    @GET("v1/meditation/filter?limit=500")
    suspend fun getFilteredMeditation(@Header("Authorization") token: String): FilteredMeditationResponse
    @GET("v1/meditation/explore")
    suspend fun getExploreItems(@Header("Authorization") token: String): ExploreResponse

    //meditation
    @GET("v2/meditation/all")
    suspend fun getMeditationsByTag(
        @Header("Authorization") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("tag") tag: String,
        @Query("language") language: Int = 1
    ): MeditationByTagResponse

    /**
     * This v1 counterpart of the tagged listing above returns the whole catalogue at once as
     * series and singles, with no paging or tag.
     */
    @GET("v1/meditation/all")
    suspend fun getAllMeditations(@Header("Authorization") jwtToken: String): AllMeditations

    /**
     * HTTP header names are case-insensitive, so the lowercase "authorization" used here and below
     * reaches the server the same as "Authorization".
     */
    @GET("v1/meditation/new")
    suspend fun newlyAdded(@Header("authorization") jwtToken: String): NewlyAddedResponse

    /**
     * type defaults to "meditation", so callers that omit it get meditation highlights; the body
     * is a bare HighLightData, not wrapped.
     */
    @GET("v2/meditation/highlight")
    suspend fun getMeditationHighlight(
        @Header("authorization") jwtToken: String,
        @Query("type") type: String = "meditation"
    ):HighLightData

    @GET("v1/meditation/techniquesList")
    suspend fun getAllMeditationTechniques(@Header("Authorization") jwtToken: String): MeditationTechniquesResponse

    @GET("v1/meditation/recommendations")
    suspend fun getMeditationRecommendation(@Header("authorization") jwtToken: String): MindRecommendationResponse

    //filters
    @GET("v1/meditation/filters")
    suspend fun getFilters(@Header("Authorization") token: String): List<FilterResponse>

    //coaches
    @GET("v1/meditation/coachListsNew")
    suspend fun getCoachList(@Header("authorization") authToken: String): List<CoachList>

    /**
     * Uses GET with no coach id or action parameter, so the request carries only the token header.
     */
    @GET("v1/meditation/followAndAppreciateCoach")
    suspend fun followAndAppreciateCoach(@Header("authorization") authToken: String): CommonResponse

    @GET("v1/meditation/coach/most/played")
    suspend fun getTopPlayedActivityOfACoach(@Header("authorization") authToken: String): MostPlayedCoachActivity

    @GET("v1/meditation/coachStats")
    suspend fun getCoachStats(@Header("authorization") authToken: String): CoachStats

    //sessions
    @GET("v2/meditation/previous/sessions")
    suspend fun getContinuePlayingOption(
        @Header("authorization") jwtToken: String,
        @Query("pageNo") pageNo: Int = 1,
    ): PreviousSessionsResponse

    //techniques
    @GET("v1/meditation/meditateWithTechniqueV3")
    suspend fun getMeditationTechniqueDetails(@Header("authorization") jwtToken: String): TechniquesResponse
    @GET("v1/mantra/details")
    suspend fun getCustomMantra(@Header("authorization") jwtToken: String): SingleActivityDetails

    /**
     * reqObj is sent as the Authorization header value, like the token parameters elsewhere.
     */
    @GET("v1/meditation/languages")
    suspend fun getLanguageList(@Header("authorization") reqObj: String): List<LanguageResponse>

    @GET("v1/onboardingTagsAndGoals")
    suspend fun getOnboardingTags(@Header("authorization") reqObj: String): OnboardingQuestionResponse
}
