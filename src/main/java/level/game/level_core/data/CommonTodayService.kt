/*
 * Declares Retrofit suspend endpoints for the Today screen: app activity, dynamic layout
 * structure, journeys, hall of fame, search and in-app purchase callbacks. Each call takes a JWT
 * in an authorization header. The header name's case varies between methods, which HTTP treats as
 * the same header.
 */
package level.game.level_core.data

import level.game.level_core.domain.CommonResponse
import level.game.level_core.domain.JourneyResponse
import level.game.level_core.domain.JourneyStatResponse
import level.game.level_core.domain.MyJourneyResponse
import level.game.level_core.dto.HallOfFameUsers
import level.game.level_dynamic_rendering.data.DynamicRenderedData

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonTodayService {
    @GET("v1/appActivity")
    suspend fun getAppActivity(@Header("authorization") token: String): AppActivityResponse

    /**
     * Although this is a POST, the search term and activity type travel as the query parameters q
     * and activity_type, and the result is a bare JSON array.
     */
    @POST("v1/search/app")
    suspend fun getGlobalSearchData(
        @Header("authorization") reqObj: String,
        @Query("q") selectedSearchItem: String,
        @Query("activity_type") activityType: String
    ): List<SearchResponse>

    /**
     * Returns a JSON array of DynamicRenderedData items that describe the Today layout.
     */
    @GET("v1/today/new/structure")
    suspend fun getDynamicTodayStructure(@Header("authorization") token: String): List<DynamicRenderedData>



    @GET("v1/journey/new")
    suspend fun getJourney(
        @Header("authorization") jwtToken: String
    ): JourneyResponse

    @GET("v1/journey/stats")
    suspend fun getJourneyCompletedData(
        @Header("authorization") jwtToken: String
    ): JourneyStatResponse

    @GET("v1/journey/progress")
    suspend fun getUserJourneys(@Header("authorization") jwtToken: String): MyJourneyResponse

    @GET("v1/today/hallOfFame")
    suspend fun getHallOfFameData(@Header("authorization") jwtToken: String): List<HallOfFameUsers>

    @GET("v1/search/suggestions")
    suspend fun getSearchSuggestions(
        @Header("Authorization") jwtToken: String
    ): SearchSuggestionsResponse

    @GET("v1/search/filter")
    suspend fun getRecentSearchAndTags(@Header("Authorization") jwtToken: String): SearchRecentAndTagItemResponse

    /**
     * Uses DELETE with no body.
     */
    @DELETE("v1/search/remove")
    suspend fun clearRecentSearch(@Header("Authorization") jwtToken: String): CommonResponse

    @POST("v1/iap/purchase")
    suspend fun onIapPurchaseSuccessful(@Header("Authorization") jwtToken: String): CommonResponse

    /**
     * Reports completion with GET rather than POST, unlike the purchase call above.
     */
    @GET("v1/completed/iap")
    suspend fun onIapActivityCompleted(@Header("Authorization") jwtToken: String): CommonResponse
}
