/*
 * Retrofit call that fetches all Razorpay subscription records for one user ID.
 */
package level.game.level_core.data

import retrofit2.http.GET
import retrofit2.http.Query

interface RazorpaySubApiService {
    @GET("v1/get-subscriptions")
    suspend fun getRazorpaySub(
        @Query("user_id") userId: String,
    ): List<RazorpaySubscription>
}
