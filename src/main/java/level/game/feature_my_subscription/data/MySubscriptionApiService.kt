/*
 * Retrofit contract posting to the cancellation reasons endpoint, sending the JWT as Authorization
 * header and suspending for a SubscriptionCancelResponse.
 */
package level.game.feature_my_subscription.data

import level.game.feature_my_subscription.domain.SubscriptionCancelResponse
import retrofit2.http.Header
import retrofit2.http.POST

interface MySubscriptionApiService {

    @POST("payment/v1/cancellation/reasons")
    suspend fun saveUserCancelledReason(
        @Header("Authorization") jwtToken: String,
        ): SubscriptionCancelResponse
}
