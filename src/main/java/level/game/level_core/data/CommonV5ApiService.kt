/*
 * Declares a Retrofit POST that cancels a subscription, authorized by a header token.
 */
package level.game.level_core.data

import level.game.level_core.domain.CommonResponse

import retrofit2.http.Header
import retrofit2.http.POST

interface CommonV5ApiService {
    @POST("google_payment/cancel/subscription")
    suspend fun cancelSubscription(@Header("Authorization") jwtToken: String): CommonResponse

}
