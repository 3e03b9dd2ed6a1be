/*
 * Implements SearchRepo by forwarding each request to one of three injected service interfaces and
 * passing the raw reply to ResponseHandler. Every method follows the same path: it calls the
 * service with the JWT, then hands the response to handleResponse along with an endpoint path and
 * a label. Any Exception thrown along the way goes to handleException with the same path and
 * label, so callers get a Resource instead of a thrown exception. Nothing is held between calls
 * except the injected collaborators, so the methods can be called in any order.
 */
package level.game.feature_search.data

import level.game.feature_search.domain.SearchRepo
import level.game.level_core.data.Categories
import level.game.level_core.data.CommonTodayService
import level.game.level_core.data.NewCommonApiService
import level.game.level_core.data.SearchRecentAndTagItemResponse
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.SearchSuggestionsResponse
import level.game.level_core.data.VoiceSearchApiService
import level.game.level_core.data.VoiceSearchResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import level.game.level_core.networking.ResponseHandler
import okhttp3.MultipartBody

class SearchRepoImpl(
    private val responseHandler: ResponseHandler,
    private val commonTodayService: CommonTodayService,
    private val newCommonApiService: NewCommonApiService,
    private val voiceSearchApiService: VoiceSearchApiService
): SearchRepo {

    /**
     * Both handler calls get the same path and label, so a request's success and its failure are
     * reported under one tag.
     */
    override suspend fun clearRecentSearch(jwtToken: String): Resource<CommonResponse> {
        return try {
            val response = commonTodayService.clearRecentSearch(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/search/remove", "clearRecentSearch", response)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, jwtToken, "v1/search/remove", "clearRecentSearch")
        }
    }

    override suspend fun getSearchSuggestions(jwtToken: String): Resource<SearchSuggestionsResponse> {
        return try {
            val response = commonTodayService.getSearchSuggestions(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/search/suggestions", "getSearchSuggestions", response)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, jwtToken, "v1/search/suggestions", "getSearchSuggestions")
        }
    }

    /**
     * The label names this call, while the path it reports is the filter endpoint rather than a
     * recent-searches path.
     */
    override suspend fun getRecentSearchAndTags(jwtToken: String): Resource<SearchRecentAndTagItemResponse> {
        return try {
            val response = commonTodayService.getRecentSearchAndTags(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/search/filter", "getRecentSearchAndTags", response)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, jwtToken, "v1/search/filter", "getRecentSearchAndTags")
        }
    }

    override suspend fun getCategories(jwtToken: String): Resource<Categories> {
        return try {
            // Only the categories request goes through newCommonApiService, while the other
            // non-voice requests use commonTodayService.
            val response = newCommonApiService.getCategories(jwtToken)
            responseHandler.handleResponse(jwtToken, "v1/activity/categories", "getCategories", response)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, jwtToken, "v1/activity/categories", "getCategories")
        }
    }

    override suspend fun getVoiceSearch(
        jwtToken: String,
        question: MultipartBody.Part
    ): Resource<VoiceSearchResponse> {
        return try {
            // The form field text_search is always sent with the value "1" next to the caller's
            // part, so callers only have to build the question part.
            val textSearch = MultipartBody.Part.createFormData("text_search", "1")
            val response = voiceSearchApiService.voiceSearch(jwtToken, question, textSearch)
            // This uses the same path and label as getSearchedData, so the handler's tags do not
            // tell voice searches apart from typed searches.
            responseHandler.handleResponse(jwtToken, "v1/search/app", "search", response)
        } catch (exception: Exception) {
            exception.message
            responseHandler.handleException(exception, jwtToken, "v1/search/app", "search")
        }
    }



    /**
     * activityType arrives here as a String and is passed through unchanged, unlike the Double
     * kept in SearchQuery.
     */
    override suspend fun getSearchedData(
        jwtToken: String,
        searchQuery: String,
        activityType: String
    ): Resource<List<SearchResponse>> {
        return try {
            // The query text and activity type are forwarded as given, with no trimming or
            // empty-string check in this method.
            val response = commonTodayService.getGlobalSearchData(jwtToken, searchQuery, activityType)
            responseHandler.handleResponse(jwtToken, "v1/search/app", "search", response)
        } catch (exception: Exception) {
            responseHandler.handleException(exception, jwtToken, "v1/search/app", "search")
        }
    }

}
