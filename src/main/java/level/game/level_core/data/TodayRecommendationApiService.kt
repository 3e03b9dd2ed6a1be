/*
 * Declares a Retrofit suspend call that POSTs to v1/recommendations, passing the token as the
 * Authorization header.
 */
package level.game.level_core.data

import retrofit2.http.Header
import retrofit2.http.POST

interface TodayRecommendationApiService {
    @POST("v1/recommendations")
    suspend fun getTodayRecommendations(@Header("Authorization") token: String): RecommendationsResponse
}
