/*
 * Contract for the search data sources. Every call is a suspend function that takes a JWT string
 * and wraps its result in Resource. It covers query search, recent searches and tags, clearing
 * recent searches, suggestions, voice search from a multipart upload, and categories.
 */
package level.game.feature_search.domain

import level.game.level_core.data.Categories
import level.game.level_core.data.SearchRecentAndTagItemResponse
import level.game.level_core.data.SearchResponse
import level.game.level_core.data.SearchSuggestionsResponse
import level.game.level_core.data.VoiceSearchResponse
import level.game.level_core.domain.CommonResponse
import level.game.level_core.networking.Resource
import okhttp3.MultipartBody

interface SearchRepo {
    /**
     * Returns a list of results for the query, filtered by the given activity type.
     */
    suspend fun getSearchedData(
        jwtToken: String,
        searchQuery: String,
        activityType: String
    ): Resource<List<SearchResponse>>

    suspend fun getRecentSearchAndTags(
        jwtToken: String
    ): Resource<SearchRecentAndTagItemResponse>

    /**
     * Returns a CommonResponse rather than data, so callers learn only whether the clear
     * succeeded.
     */
    suspend fun clearRecentSearch(
        jwtToken: String
    ): Resource<CommonResponse>

    suspend fun getSearchSuggestions(
        jwtToken: String
    ): Resource<SearchSuggestionsResponse>

    /**
     * The spoken question is sent as one multipart form part.
     */
    suspend fun getVoiceSearch(
        jwtToken: String,
        question : MultipartBody.Part

    ): Resource<VoiceSearchResponse>

    suspend fun getCategories(
        jwtToken: String
    ): Resource<Categories>

}
