/*
 * Retrofit suspend calls sharing the journey rating path: GET reads the rating, POST saves it,
 * each sending the JWT in the authorization header.
 */
package level.game.feature_journey.data

import level.game.level_core.data.JourneyRatingResponse
import level.game.level_core.domain.CommonResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface JourneyApiService {
    @GET("v1/journey/rating")
    suspend fun getJourneyRating(@Header("authorization") jwtToken: String): JourneyRatingResponse

    /**
     * The save request carries no body, only the header.
     */
    @POST("v1/journey/rating")
    suspend fun saveJourneyRating(@Header("authorization") jwtToken: String): CommonResponse
}
