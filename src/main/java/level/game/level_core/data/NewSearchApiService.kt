package level.game.level_core.data

import retrofit2.http.GET

/**
 * Retrofit service fetching recent searches and tags from v1/search/filter.
 */
interface NewSearchApiService {
    @GET("v1/search/filter")
    suspend fun getRecentSearchAndTags(jwtToken:String):SearchRecentAndTagItemResponse


}
