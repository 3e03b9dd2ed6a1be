/*
 * Wraps the meditation feature's remote calls so that each one returns a Resource instead of
 * throwing. Each public suspend function awaits one call on one of three injected API services,
 * passing the caller's JWT. It then hands the outcome to the shared ResponseHandler along with a
 * fixed endpoint string and a label. If the call throws an Exception, the same token, string and
 * label go to handleException instead. The functions keep no state between calls and need no
 * particular calling order. MeditationApiService backs most of them, NewCommonApiService serves
 * activity, category, series and rating data, and CoreApiService serves the coach list and
 * onboarding tags.
 */
package level.game.feature_mind.data

import javax.inject.Inject
import javax.inject.Singleton

import level.game.level_core.data.Categories
import level.game.level_core.data.CoachList
import level.game.level_core.data.CoreApiService
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.FilterResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.JourneyRatingResponse
import level.game.level_core.data.LanguageResponse
import level.game.level_core.data.MindRecommendationResponse
import level.game.level_core.data.MostPlayedCoachActivity
import level.game.level_core.data.MultiLanguageResponse
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.OnboardingQuestionResponse
import level.game.level_core.data.SeriesItems
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.domain.CoachStats
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.PreviousSessionsResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler

/**
 * Scoped as a javax.inject Singleton, so a graph that honours that scope shares one instance.
 * Sharing needs no locking because the class has no mutable fields, only the four constructor
 * dependencies.
 */
@Singleton
class MeditationRepository @Inject constructor(
    private val apiService: MeditationApiService,
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
    private val commonApiService: CoreApiService,

    ) {

    /**
     * Every method below follows this shape. The service method builds and sends the real request
     * from the token alone. The local url and funcName strings are never used for the request;
     * they only travel to the handler, so editing them changes what the handler receives, not what
     * is fetched.
     */
    suspend fun getAllMeditations(jwtToken: String): Resource<AllMeditations> {
        val funcName = "getAllMeditations"
        val url = "v1/meditation/all"
        return try {
            val apiCall = apiService.getAllMeditations(jwtToken)
            // Reached only when the awaited call returns normally, whatever status that result
            // carries. Deciding between success and error is left to handleResponse.
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            // Catching Exception means callers always get a Resource back. Throwables that are not
            // Exceptions, such as Errors, still propagate out of the coroutine.
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * The label passed to the handler is "getTopRecommendations", not this function's name.
     * Anything keyed on the label must use that string.
     */
    suspend fun getMindRecommendation(jwtToken: String): Resource<MindRecommendationResponse> {
        val funcName = "getTopRecommendations"
        val url = "v1/meditation/recommendations"
        return try {
            val apiCall = apiService.getMeditationRecommendation(
                jwtToken
            )
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    suspend fun getMindExploreItems(jwtToken: String): Resource<ExploreResponse> {
        val funcName = "getMindExploreItems"
        val url = "v1/meditation/explore"
        return try {
            val apiCall = apiService.getExploreItems(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Fetched through newCommonApiService. getCustomMantra returns the same SingleActivityDetails
     * type under the same "singleActivityDetails" label, so only the url string differs between
     * the two at the handler.
     */
    suspend fun getSingleMeditationDetails(jwtToken: String): Resource<SingleActivityDetails> {
        val funcName = "singleActivityDetails"
        val url = "v1/today/activity"
        return try {
            val apiCall = newCommonApiService.getSingleActivityDetails(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    suspend fun getMeditationHighlight(jwtToken: String): Resource<HighLightData> {
        val funcName = "getMeditationHighlight"
        val url = "v2/meditation/highlight"
        return try {
            val apiCall = apiService.getMeditationHighlight(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Calls getMeditationTechniqueDetails but labels it "getActivitiesByCategory", and the result
     * is a TechniquesResponse. The three names differ, so keep all of them in mind when tracing a
     * logged failure back here.
     */
    suspend fun getCategorisedMeditations(jwtToken: String): Resource<TechniquesResponse> {
        val funcName = "getActivitiesByCategory"
        val url = "v1/meditation/meditateWithTechniqueV3"
        return try {
            val apiCall = apiService.getMeditationTechniqueDetails(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * pageNo defaults to 1, so a call with only the token requests page 1. The value is forwarded
     * unchanged with no range check, so 0 or a negative number reaches the service as is.
     */
    suspend fun getContinuePlayingMeditations(
        jwtToken: String,
        pageNo: Int = 1
    ): Resource<PreviousSessionsResponse> {
        val funcName = "recentlyPlayedMeditation"
        val url = "v2/meditation/previous/sessions"
        return try {
            val apiCall = apiService.getContinuePlayingOption(jwtToken, pageNo)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Despite its name, the method takes no series id. getSeriesData receives only the token.
     */
    suspend fun getDataFromSeriesId(jwtToken: String): Resource<SeriesItems> {
        val funcName = "getSeriesData"
        val url = "v1/activity/series"
        return try {
            val apiCall = newCommonApiService.getSeriesData(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Returns the technique list type, MeditationTechniquesResponse, which differs from
     * getCategorisedMeditations and its TechniquesResponse result.
     */
    suspend fun getMeditationTechniques(jwtToken: String): Resource<MeditationTechniquesResponse> {
        val funcName = "getAllMeditationsTechniques"
        val url = "v1/meditation/techniquesList"
        return try {
            val apiCall = apiService.getAllMeditationTechniques(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * pageNo, tag and language are forwarded to the service in that order. language defaults to 1
     * when omitted, and an empty tag is not rejected here.
     */
    suspend fun getMeditationsByTag(
        jwtToken: String,
        pageNo: Int,
        tag: String,
        language: Int = 1
    ): Resource<MeditationByTagResponse> {
        val funcName = "getMeditationsByTag"
        val url = "v2/meditation/all"
        return try {
            val apiCall = apiService.getMeditationsByTag(jwtToken, pageNo, tag, language)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Coach activity and coach stats come from apiService, while getCoachList further down goes
     * through commonApiService, so coach data is split across two services.
     */
    suspend fun getTopPlayedCoachActivity(jwtToken: String): Resource<MostPlayedCoachActivity> {
        val funcName = "getTopPlayedActivityOfACoach"
        val url = "v1/meditation/coach/most/played"
        return try {
            val apiCall = apiService.getTopPlayedActivityOfACoach(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    suspend fun getCoachStats(jwtToken: String): Resource<CoachStats> {
        val funcName = "getCoachStats"
        val url = "v1/meditation/coachStats"
        return try {
            val apiCall = apiService.getCoachStats(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * This is a write-style call that returns only a CommonResponse. Like the read methods, it
     * sends nothing but the token from this layer, so no coach identifier is passed here.
     */
    suspend fun followAndAppreciateCoach(jwtToken: String): Resource<CommonResponse> {
        val funcName = "followAndAppreciateCoach"
        val url = "v1/meditation/followAndAppreciateCoach"
        return try {
            val apiCall = apiService.followAndAppreciateCoach(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }


    /**
     * The payload is a bare List wrapped in Resource rather than a response object. Whatever list
     * the handler yields on success is passed through without filtering.
     */
    suspend fun getAllLanguages(jwtToken: String): Resource<List<LanguageResponse>> {
        val funcName = "getAllLanguages"
        val url = "v1/meditation/languages"
        return try {
            val apiCall = apiService.getLanguageList(
                jwtToken
            )
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * The url string carries a limit=500 query, but getFilteredMeditation receives only the token.
     * In this code that query text reaches only the handler.
     */
    suspend fun filterActivities(jwtToken: String): Resource<FilteredMeditationResponse> {
        val funcName = "filterActivities"
        val url = "v1/meditation/filter?limit=500"
        return try {
            val apiCall = apiService.getFilteredMeditation(
                jwtToken
            )
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Categories are read from newCommonApiService under a v1/activity path, not a meditation
     * path, even though the function name says meditations.
     */
    suspend fun getAllMeditationsCategory(jwtToken: String): Resource<Categories> {
        val funcName = "getCategories"
        val url = "v1/activity/categories"
        return try {
            val apiCall = newCommonApiService.getCategories(
                jwtToken
            )
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }


    /**
     * Also served by newCommonApiService. The MultiLanguageResponse is returned untouched, with no
     * language chosen or filtered here.
     */
    suspend fun getMultiLanguages(jwtToken: String): Resource<MultiLanguageResponse> {
        val funcName = "multiLanguageData"
        val url = "v1/activity/multi-language"
        return try {
            val apiCall = newCommonApiService.getMultiLanguageData(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            e.message
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Uses newCommonApiService and returns HighlightedSection. getMeditationHighlight uses
     * apiService and returns HighLightData, so the two highlight methods are not interchangeable.
     */
    suspend fun getHighlightedData(jwtToken: String): Resource<HighlightedSection> {
        val funcName = "getHighlightedActivities"
        val url = "v1/activity/highlight"
        return try {
            val apiCall = newCommonApiService.getHighlightedSection(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * The mantra request goes through apiService but produces the same SingleActivityDetails type
     * as the today-activity call. Callers can reuse one renderer for both.
     */
    suspend fun getCustomMantra(jwtToken: String): Resource<SingleActivityDetails> {
        val funcName = "singleActivityDetails"
        val url = "v1/mantra/details"
        return try {
            val apiCall = apiService.getCustomMantra(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Rating data is labelled "getJourneyRating" and read from newCommonApiService under a journey
     * path.
     */
    suspend fun getRatingResponse(jwtToken: String): Resource<JourneyRatingResponse> {
        val funcName = "getJourneyRating"
        val url = "v1/journey/rating"
        return try {
            val apiCall = newCommonApiService.getJourneyRating(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Returns a List of FilterResponse. This list of filters is separate from filterActivities,
     * which returns meditations already filtered.
     */
    suspend fun getFilters(jwtToken: String): Resource<List<FilterResponse>> {
        val funcName = "getFilters"
        val url = "v1/meditation/filters"
        return try {
            val apiCall = apiService.getFilters(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * The label is "getAllCoacches", spelled exactly as passed. Any handler lookup by label must
     * match that spelling.
     */
    suspend fun getCoachList(jwtToken: String): Resource<List<CoachList>> {
        val funcName = "getAllCoacches"
        val url = "v1/meditation/coachListsNew"
        return try {
            val apiCall = commonApiService.getCoachList(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * Onboarding tags come from CoreApiService, the same dependency as the coach list. Those two
     * are the only methods that use it.
     */
    suspend fun getOnboardingTags(jwtToken: String): Resource<OnboardingQuestionResponse> {
        val funcName = "getOnbTags"
        val url = "v1/onboardingTagsAndGoals"
        return try {
            val apiCall = commonApiService.getOnboardingTags(jwtToken)
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }

    /**
     * This is the last apiService call. The NewlyAddedResponse is passed back exactly as the
     * handler returns it, on both the success and the exception path.
     */
    suspend fun newlyAdded(jwtToken: String): Resource<NewlyAddedResponse> {
        val funcName = "getNewlyAdded"
        val url = "v1/meditation/new"
        return try {
            val apiCall = apiService.newlyAdded(
                jwtToken
            )
            responseHandler.handleResponse(jwtToken, url, funcName, apiCall)
        } catch (e: Exception) {
            responseHandler.handleException(e, jwtToken, url, funcName)
        }
    }


}
