/*
 * Retrofit interface whose suspend calls fetch payment FAQs and a list of dynamically rendered
 * items for the today structure, each sending the caller's JWT as the authorization header.
 */
package level.game.feature_payments.data

import level.game.level_dynamic_rendering.data.DynamicRenderedData

import retrofit2.http.GET
import retrofit2.http.Header

interface NewCommonPaymentApiService {

    @GET("v1/payments/faq")
    suspend fun getFaqs(@Header("authorization") jwtToken: String): PaymentFAQsResponse

    @GET("v1/today/new/structure")
    suspend fun getDynamicTodayStructure(@Header("authorization") jwtToken: String): List<DynamicRenderedData>
}
