/*
 * Declares the Retrofit endpoints used by the Today feature. Each one is a suspend function that
 * sends the caller's token as the Authorization header and returns the decoded response body. Most
 * are GET requests under v1/today for the screen's sections, such as trending, recent, banner,
 * explore and specials. One POST changes an explore preference, and one GET reads from
 * v1/journey/sheets. The interface adds no prefix to the token, so callers must pass the complete
 * header value.
 */
package level.game.feature_today.data

import level.game.feature_today.domain.RecentActivities
import level.game.feature_today.domain.TrendingActivities
import level.game.level_core.data.ExploreDynamicResponse
import level.game.level_core.data.ExploreResponse
import level.game.level_core.data.FrequencyResponse
import level.game.level_core.data.GracePeriodResponse
import level.game.level_core.data.NewUserWelcomeResponse
import level.game.level_core.data.StrugglingWithSomethingResponse
import level.game.level_core.data.TodaySpecialsResponse
import level.game.level_core.data.YearEndReflectionResponse
import level.game.level_core.data.responses.TodayBannerResponse
import level.game.level_core.data.responses.TodayTopData
import level.game.level_core.domain.CommonResponse
import level.game.level_dynamic_rendering.data.DynamicRenderedData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface TodayApiService {

    /**
     * Decodes a top-level JSON array into a list of TodayResponseDtoItem.
     */
    @GET("v1/today/all")
    suspend fun getTodayScreenData(
        @Header("Authorization") jwtToken: String
    ): List<TodayResponseDtoItem>

    @GET("v1/today/trending")
    suspend fun getTrendingActivities(
        @Header("Authorization") jwtToken: String
    ): TrendingActivities

    @GET("v1/today/recent")
    suspend fun getRecentData(
        @Header("Authorization") token: String
    ): RecentActivities


    /**
     * HTTP header names are case-insensitive, so this lowercase authorization header, used here
     * and in several endpoints below, reaches the server the same way as Authorization.
     */
    @GET("v1/today/openCompletedFrequency")
    suspend fun getFrequencyData(
        @Header("authorization") token: String
    ): FrequencyResponse



    @GET("v1/today/whatsnew")
    suspend fun getWhatsNewData(
        @Header("authorization") token: String
    ): WhatsNewResponse


    @GET("v1/today/top")
    suspend fun getTodayTop(
        @Header("authorization") jwtToken: String
    ):TodayTopData

    @GET("v1/today/banner/new")
    suspend fun getTodayBannerData(
        @Header("authorization") jwtToken: String
    ):TodayBannerResponse

    @GET("v1/today/struggle")
    suspend fun getStruggleData(
        @Header("Authorization") token: String
    ):StrugglingWithSomethingResponse


    /**
     * Decodes directly into a MutableList of DynamicRenderedData, which callers may change in
     * place.
     */
    @GET("v1/today/new/structure")
    suspend fun getDynamicTodayStructure(
        @Header("authorization") token:String
    ):MutableList<DynamicRenderedData>

    @GET("v1/today/check/gracePeriod")
    suspend fun getGracePeriodData(

        @Header("authorization") token:String
    ):GracePeriodResponse

    @GET("v1/today/new/recent")
    suspend fun getWelcomeDataForNewUser(
        @Header("Authorization") token:String
    ):NewUserWelcomeResponse


    @GET("v1/today/explore")
    suspend fun getExploreItems(
        @Header("Authorization") token:String
    ):ExploreResponse


    @GET("v1/today/explore/dynamic")
    suspend fun getExploreDynamicData(
        @Header("Authorization") token:String
    ):ExploreDynamicResponse


    /**
     * Sends no body or query parameters, only the token. Its path ends with a slash, unlike the
     * GET explore path.
     */
    @POST("v1/today/explore/")
    suspend fun changeExploreUserPref(
        @Header("Authorization") token:String
    ):CommonResponse


    @GET("v1/today/specials")
    suspend fun getTodaySpecials(
        @Header("Authorization") token: String
    ):TodaySpecialsResponse

    @GET("v1/journey/sheets")
    suspend fun getYearEndReflectionData(
        @Header("Authorization") token: String
    ):YearEndReflectionResponse
}
