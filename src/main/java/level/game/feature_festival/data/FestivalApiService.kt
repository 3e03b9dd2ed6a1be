/*
 * Retrofit interface that fetches festival data with a suspending GET, sending the token in the
 * authorization header.
 */
package level.game.feature_festival.data

import retrofit2.http.GET
import retrofit2.http.Header

interface FestivalApiService {
    @GET("v2/festivals/data")
    suspend fun getFestivalDetails(
        @Header("authorization") jwtToken: String,
    ): FestivalDataResponse
}
