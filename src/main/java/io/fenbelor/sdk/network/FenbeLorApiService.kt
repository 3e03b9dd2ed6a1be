/*
 * Retrofit turns each suspend method into a POST to the named path, with the request object as the
 * JSON body. Every call returns the raw Response, so a non-2xx status comes back as a value to
 * inspect rather than as an exception; network failures still throw from the suspend call.
 */
package io.fenbelor.sdk.network

import io.fenbelor.sdk.models.request.CapturePaymentApiRequest
import io.fenbelor.sdk.models.request.HandleDeeplinkRequest
import io.fenbelor.sdk.models.request.InitRequest
import io.fenbelor.sdk.models.request.IntegrationRequest
import io.fenbelor.sdk.models.request.RemovePaymentApiRequest
import io.fenbelor.sdk.models.request.SetUserDataRequest
import io.fenbelor.sdk.models.request.TrackEventApiRequest
import io.fenbelor.sdk.models.request.TriggerRequest
import io.fenbelor.sdk.models.request.UpdatePushTokenRequest
import io.fenbelor.sdk.models.response.DeeplinkData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The FenbeLor service's endpoints, relative to ApiClient's base URL. */
interface FenbeLorApiService {
    /**
     * Paths have no leading slash, so they resolve under the base URL's fenbelor/ segment instead
     * of replacing its path.
     */
    @POST("initialize")
    suspend fun initialize(@Body request: InitRequest): Response<Map<String, Any?>>

    @POST("capture-payment")
    suspend fun capturePayment(@Body request: CapturePaymentApiRequest): Response<Map<String, Any?>>

    @POST("trigger")
    suspend fun trigger(@Body request: TriggerRequest): Response<Map<String, Any?>>

    @POST("remove-payment")
    suspend fun removePayment(@Body request: RemovePaymentApiRequest): Response<Map<String, Any?>>

    @POST("event")
    suspend fun trackEvent(@Body request: TrackEventApiRequest): Response<Map<String, Any?>>

    @POST("user-data")
    suspend fun setUserData(@Body request: SetUserDataRequest): Response<Map<String, Any?>>

    @POST("push-token")
    suspend fun updatePushToken(@Body request: UpdatePushTokenRequest): Response<Map<String, Any?>>

    /**
     * The only endpoint that parses into a typed class; every other endpoint hands back the JSON
     * object as a loose map.
     */
    @POST("deeplink")
    suspend fun handleDeeplink(@Body request: HandleDeeplinkRequest): Response<DeeplinkData>

    @POST("integrations")
    suspend fun updateIntegrations(@Body request: IntegrationRequest): Response<Map<String, Any?>>

    /**
     * Takes a bare String-to-String map as its body instead of a request class, so the caller
     * chooses the keys.
     */
    @POST("attribution")
    suspend fun getAttributionData(@Body request: Map<String, String>): Response<Map<String, Any?>>
}
