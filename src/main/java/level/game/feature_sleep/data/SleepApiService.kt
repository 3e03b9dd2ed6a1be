/*
 * Declares the Retrofit endpoints of the sleep feature; each suspend call sends the caller's token
 * in an authorization header and returns the parsed reply body. HTTP header names are
 * case-insensitive, so the two spellings send the same header. Filters and paging go as query
 * parameters, and language and page fall back to 1 when the caller omits them. Calls must run
 * inside a coroutine, and a non-2xx reply throws rather than returning a body.
 */
package level.game.feature_sleep.data

import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.LanguageResponse
import level.game.level_core.domain.PreviousSessionsSleep
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface SleepApiService {
    @GET("v1/sleep/page/premium")
    suspend fun getSleepMusic(@Header("authorization") jwtToken: String): SleepMusicResponse

    @GET("v1/sleep/explore")
    suspend fun getExploreItems(@Header("Authorization") token: String): ExploreResponse

    /**
     * The tag has no default, so every caller must supply it.
     */
    @GET("v2/sleep/all")
    suspend fun getSleepByTag(
        @Header("authorization") jwtToken: String,
        @Query("categoryId") categoryId: Int,
        @Query("language") language: Int = 1,
        @Query("page") page: Int = 1,
        @Query("tag") tag: String
    ): SleepByTagResponse

    @GET("v1/sleep/languages")
    suspend fun getLanguageList(@Header("Authorization") token: String): List<LanguageResponse>

    @GET("v1/sleep/previous/sessions")
    suspend fun getRecentlyPlayedSleep(
        @Header("authorization") jwtToken: String,
    ): PreviousSessionsSleep


    @GET("v2/sleep/categories")
    suspend fun getSleepCategoriesV2(
        @Header("authorization") jwtToken: String,
        @Query("activityType") activityType: Int,
        @Query("categoryId") categoryId: Int,
        @Query("language") language: Int = 1
    ): SleepCategoriesV2Response

    @GET("v2/sleep/highlight")
    suspend fun getSleepHighlight(
        @Header("authorization") jwtToken: String
    ): SleepHighlightResponse

    @GET("v2/sleep/recently-played")
    suspend fun getRecentlyPlayedSleepV2(
        @Header("authorization") jwtToken: String,
        @Query("page") page: Int = 1
    ): SleepRecentlyPlayedResponse
}
