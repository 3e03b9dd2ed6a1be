package level.game.level_core.data

import level.game.level_core.domain.CommonResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The common service the home repository and the subscription repository call. Each call passes
 * the raw authorization header value.
 */
interface CommonApiService {

    @GET("save/utm/data")
    suspend fun saveUtmData(
        @Header("authorization") jwtToken: String
    ): CommonResponse

    /**
     * Grants the seven free premium days offered when a user keeps the subscription.
     */
    @POST("v1/coupons/v1/free/premium")
    suspend fun getSevenDaysPremium(
        @Header("Authorization") jwtToken: String
    ): CommonResponse
}
