/*
 * Declares the Retrofit GET endpoint that fetches the meditation response, sending the caller's
 * token in the authorization header.
 */
package level.game.feature_self_meditation.data

import level.game.feature_self_meditation.domain.SelfMeditationResponse
import retrofit2.http.GET
import retrofit2.http.Header

interface SelfMeditationApiService {

    @GET("v1/mantra")
    suspend fun getSelfMeditation(
        @Header("authorization") jwtToken: String
    ): SelfMeditationResponse
}
