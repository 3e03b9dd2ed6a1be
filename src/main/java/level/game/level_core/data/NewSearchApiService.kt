/*
 * Declares one Retrofit GET that fetches recent searches and tags, authorized by a token header.
 */
package level.game.level_core.data

import retrofit2.http.GET
import retrofit2.http.Header

interface NewSearchApiService {
    @GET("v1/search/filter")
    suspend fun getRecentSearchAndTags(@Header("Authorization") jwtToken:String):SearchRecentAndTagItemResponse


}
