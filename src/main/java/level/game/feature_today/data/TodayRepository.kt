/*
 * Wraps each Today-screen network call in one error boundary, so callers get a Resource back
 * rather than a thrown Exception. Every suspend method takes the caller's JWT and calls exactly
 * one endpoint method on one of three injected API services. It then passes the raw response to
 * ResponseHandler.handleResult together with the token, a route label and a method label. Any
 * Exception raised by the call or by handleResult goes to ResponseHandler.handleError with the
 * same token and labels. The class holds no mutable state of its own, so its methods have no
 * required call order.
 */
package level.game.feature_today.data

import javax.inject.Inject
import level.game.feature_today.domain.RecentActivities
import level.game.feature_today.domain.TrendingActivities
import level.game.level_core.data.ExploreDynamicResponse
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.FrequencyResponse
import level.game.level_core.data.GracePeriodResponse
import level.game.level_core.data.HighlightedSection
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.NewUserWelcomeResponse
import level.game.level_core.data.RecommendationsResponse
import level.game.level_core.data.StrugglingWithSomethingResponse
import level.game.level_core.data.TodayRecommendationApiService
import level.game.level_core.data.TodaySpecialsResponse
import level.game.level_core.data.YearEndReflectionResponse
import level.game.level_core.data.responses.TodayBannerResponse
import level.game.level_core.data.responses.TodayTopData
import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.LeagueStatsResponse
import level.game.level_core.domain.UpdatePopupResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import level.game.level_dynamic_rendering.data.DynamicRenderedData

/**
 * The three services split the endpoints: newCommonApiService backs the highlight, league-stats
 * and update-popup calls, recommendationApiService backs only getRecommendations, and
 * todayApiService backs all the rest.
 */
class TodayRepository @Inject constructor(
    private val todayApiService: TodayApiService,
    private val responseHandler: ResponseHandler,
    private val newCommonApiService: NewCommonApiService,
    private val recommendationApiService: TodayRecommendationApiService,
) {

    /**
     * Shape shared by every method below: the try/catch is an expression, so whichever Resource
     * handleResult or handleError builds is what the caller receives. Because handleResult runs
     * inside the try, an exception thrown while it handles a response takes the same path as a
     * failed request. The catch takes any Exception, which in Kotlin includes the
     * CancellationException used by coroutines.
     */
    suspend fun changeExploreUserPref(jwtToken: String): Resource<CommonResponse> {
        return try {
            val response = todayApiService.changeExploreUserPref(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/explore/", "changeExploreUserPref", response)

        } catch (e: Exception) {
            // The route and method strings repeat those given to handleResult above, so the
            // handler sees the same labels on the success and failure paths; keep both pairs in
            // step when renaming.
            responseHandler.handleError(e, jwtToken, "v1/today/explore/", "changeExploreUserPref")
        }
    }
    
    /**
     * Its route label is the explore route plus "dynamic". changeExploreUserPref uses the same
     * route with a trailing slash, and getTodayExploreItems uses it with none.
     */
    suspend fun getExploreDynamicData(jwtToken: String): Resource<ExploreDynamicResponse> {
        return try {
            val response = todayApiService.getExploreDynamicData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/explore/dynamic", "getExploreDynamicData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/explore/dynamic", "getExploreDynamicData")
        }
    }

    /**
     * The method label handed to the handler is "getFrequency", not this function's name, so
     * searches by label must use that string.
     */
    suspend fun getFrequencyData(jwtToken: String): Resource<FrequencyResponse> {
        return try {
            val response = todayApiService.getFrequencyData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/openCompletedFrequency", "getFrequency", response)

        } catch (e: Exception) {
            e.toString()
            responseHandler.handleError(e, jwtToken, "v1/today/openCompletedFrequency", "getFrequency")
        }
    }

    /**
     * Labelled "getGracePeriod" rather than with the Kotlin function name.
     */
    suspend fun getGracePeriodData(jwtToken: String): Resource<GracePeriodResponse> {
        return try {
            val response = todayApiService.getGracePeriodData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/check/gracePeriod", "getGracePeriod", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/check/gracePeriod", "getGracePeriod")
        }
    }

    /**
     * Served by newCommonApiService under a v1/activity route instead of the v1/today routes most
     * other methods use.
     */
    suspend fun getHighlightedSection(jwtToken: String): Resource<HighlightedSection> {
        return try {
            val response = newCommonApiService.getHighlightedSection(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/activity/highlight", "getHighlightedSection", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/activity/highlight", "getHighlightedSection")
        }
    }

    /**
     * Also served by newCommonApiService, under the v1/league route.
     */
    suspend fun getLeagueStats(jwtToken: String): Resource<LeagueStatsResponse> {
        return try {
            val response = newCommonApiService.getLeagueStats(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/league/user/stats", "getLeagueStats", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/league/user/stats", "getLeagueStats")
        }
    }

    /**
     * Result type RecentActivities comes from the feature's domain package rather than from
     * level_core.
     */
    suspend fun getRecentData(jwtToken: String): Resource<RecentActivities> {
        return try {
            val response = todayApiService.getRecentData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/recent", "getRecentData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/recent", "getRecentData")
        }
    }

    /**
     * Calls getTodayRecommendations on recommendationApiService; this is that service's only
     * caller in this class.
     */
    suspend fun getRecommendations(jwtToken: String): Resource<RecommendationsResponse> {
        return try {
            val response = recommendationApiService.getTodayRecommendations(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/recommendations", "getRecommendations", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/recommendations", "getRecommendations")
        }
    }

    /**
     * Fetches the StrugglingWithSomethingResponse payload under the v1/today/struggle label.
     */
    suspend fun getStruggleData(jwtToken: String): Resource<StrugglingWithSomethingResponse> {
        return try {
            val response = todayApiService.getStruggleData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/struggle", "getStruggleData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/struggle", "getStruggleData")
        }
    }

    /**
     * Returns TodayBannerResponse from the v1/today/banner/new route.
     */
    suspend fun getTodayBannerData(jwtToken: String): Resource<TodayBannerResponse> {
        return try {
            val response = todayApiService.getTodayBannerData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/banner/new", "getTodayBannerData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/banner/new", "getTodayBannerData")
        }
    }

    /**
     * Unlike most methods here, the payload is a List of TodayResponseDtoItem rather than a single
     * response object, labelled with the v1/today/all route.
     */
    suspend fun getTodayData(jwtToken: String): Resource<List<TodayResponseDtoItem>> {
        return try {
            val response = todayApiService.getTodayScreenData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/all", "getTodayData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/all", "getTodayData")
        }
    }

    /**
     * Returns a List of DynamicRenderedData, the type from the level_dynamic_rendering module,
     * fetched from the structure route.
     */
    suspend fun getTodayDynamicStructure(jwtToken: String): Resource<List<DynamicRenderedData>> {
        return try {
            val response = todayApiService.getDynamicTodayStructure(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/new/structure", "getTodayDynamicStructure", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/new/structure", "getTodayDynamicStructure")
        }
    }

    /**
     * Calls getExploreItems on todayApiService and wraps the ExploreResponse it returns.
     */
    suspend fun getTodayExploreItems(jwtToken: String): Resource<ExploreResponse> {
        return try {
            val response = todayApiService.getExploreItems(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/explore", "getTodayExploreItems", response)

        } catch (e: Exception) {
            e.message
            responseHandler.handleError(e, jwtToken, "v1/today/explore", "getTodayExploreItems")
        }
    }

    /**
     * Fetches TodaySpecialsResponse under the v1/today/specials label.
     */
    suspend fun getTodaySpecials(jwtToken: String): Resource<TodaySpecialsResponse> {
        return try {
            val response = todayApiService.getTodaySpecials(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/specials", "getTodaySpecials", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/specials", "getTodaySpecials")
        }
    }

    /**
     * Calls getTodayTop on todayApiService and returns its TodayTopData payload.
     */
    suspend fun getTodayTopData(jwtToken: String): Resource<TodayTopData> {
        return try {
            val response = todayApiService.getTodayTop(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/banner/new", "getTodayBannerData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/banner/new", "getTodayBannerData")
        }
    }

    /**
     * Labelled "getTodayTrending" rather than with this function's name; the payload type
     * TrendingActivities is from the feature's domain package.
     */
    suspend fun getTrendingActivities(jwtToken: String): Resource<TrendingActivities> {
        return try {
            val response = todayApiService.getTrendingActivities(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/trending", "getTodayTrending", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/trending", "getTodayTrending")
        }
    }

    /**
     * The route label is v1/today/new/recent, which shares the "new" segment with the
     * dynamic-structure route.
     */
    suspend fun getWelcomeDataForNewUser(jwtToken: String): Resource<NewUserWelcomeResponse> {
        return try {
            val response = todayApiService.getWelcomeDataForNewUser(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/new/recent", "getWelcomeDataForNewUser", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/new/recent", "getWelcomeDataForNewUser")
        }
    }

    /**
     * WhatsNewResponse is used without an import, so it resolves from this package.
     */
    suspend fun getWhatsNew(jwtToken: String): Resource<WhatsNewResponse> {
        return try {
            val response = todayApiService.getWhatsNewData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/today/whatsnew", "getWhatsNew", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/today/whatsnew", "getWhatsNew")
        }
    }

    /**
     * The only method labelled with a v1/journey route; it returns YearEndReflectionResponse.
     */
    suspend fun getYearEndReflectionData(jwtToken: String): Resource<YearEndReflectionResponse> {
        return try {
            val response = todayApiService.getYearEndReflectionData(jwtToken)
            responseHandler.handleResult(jwtToken, "v1/journey/sheets", "getYearEndReflectionData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v1/journey/sheets", "getYearEndReflectionData")
        }
    }

    /**
     * The only method labelled with a v2 route. It uses newCommonApiService and returns an
     * UpdatePopupResponse.
     */
    suspend fun isNewUpdateAvailableData(jwtToken: String): Resource<UpdatePopupResponse> {
        return try {
            val response = newCommonApiService.isNewUpdateAvailableData(jwtToken)
            responseHandler.handleResult(jwtToken, "v2/user/update-popup", "isNewUpdateAvailableData", response)

        } catch (e: Exception) {
            responseHandler.handleError(e, jwtToken, "v2/user/update-popup", "isNewUpdateAvailableData")
        }
    }
}
