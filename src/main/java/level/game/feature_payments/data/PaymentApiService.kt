/*
 * Declares the Retrofit endpoints the payment feature calls: Google Play purchase verification,
 * plan and offer lookups, Razorpay checkout, subscription, order and payment-link calls, Stripe
 * checkout sessions and verification, and plan updates. Every method is a suspend function that
 * takes the caller's JWT as a header, so the token must be passed on each call; the interface
 * keeps no state of its own. Retrofit builds each request from the annotations and serializes each
 * @Body with the configured converter. For these plain return types, a non-2xx response surfaces
 * as a thrown exception rather than a returned error body.
 */
package level.game.feature_payments.data

import level.game.feature_payments.domain.CheckSubscriptionResponse
import level.game.feature_payments.domain.PaymentResponseDto
import level.game.feature_payments.domain.RazorpayCancelSubscriptionRequest
import level.game.feature_payments.domain.RazorpayCheckoutRequest
import level.game.feature_payments.domain.RazorpayCheckoutResponse
import level.game.feature_payments.domain.RazorpayOrderRequest
import level.game.feature_payments.domain.RazorpayOrderResponse
import level.game.feature_payments.domain.RazorpayPaymentLinkRequest
import level.game.feature_payments.domain.RazorpayPaymentLinkResponse
import level.game.feature_payments.domain.RazorpayPaymentStatusRequest
import level.game.feature_payments.domain.RazorpayPaymentStatusResponse
import level.game.feature_payments.domain.RazorpaySubscriptionObject
import level.game.feature_payments.domain.RazorpaySubscriptionRequest
import level.game.feature_payments.domain.RazorpaySubscriptionResponse
import level.game.feature_payments.domain.RazorpayUpdateSubscriptionRequest
import level.game.feature_payments.domain.RazorpayVerifyPaymentLinkResponse
import level.game.feature_payments.domain.RazorpayVerifyPaymentRequest
import level.game.feature_payments.domain.RazorpayVerifyPaymentResponse
import level.game.feature_payments.domain.RazorpayVerifySubscriptionRequest
import level.game.feature_payments.domain.StripeAstroCheckoutRequest
import level.game.feature_payments.domain.StripeAstroCheckoutResponse
import level.game.feature_payments.domain.StripeCancelSubscriptionResponse
import level.game.feature_payments.domain.StripeCheckoutSessionRequest
import level.game.feature_payments.domain.StripeCheckoutSessionResponse
import level.game.feature_payments.domain.StripeGiftCheckoutRequest
import level.game.feature_payments.domain.StudentPlanLinkResponse
import level.game.feature_payments.domain.RazorpayKeyIdResponse
import level.game.feature_payments.domain.StripeVerifyTransactionRequest
import level.game.feature_payments.domain.UpdateUserPlanRequest
import level.game.level_core.domain.CommonResponse
import level.game.level_core.data.PremiumOfferResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import unnamed.NewPaymentPageResponse

interface PaymentApiService {

    /**
     * Posts the Google Play purchase so the server can verify it, and returns the server's save
     * result.
     */
    @POST("payments/google/verify")
    suspend fun savePaymentSuccessGooglePlay(
        @Header("authorization") jwtToken: String,
        @Body purchase: PaymentSaveRequest
    ): PaymentSuccessResponse

    /**
     * Takes only the token, so the plan list returned depends on nothing the app sends besides the
     * user's identity.
     */
    @GET("payments/plans/recursiveonetime")
    suspend fun getPaymentList(
        @Header("authorization") jwtToken: String
    ): PaymentResponseDto

    /**
     * Only the token is sent, so any per-user choice of page variant in the response comes from
     * the server reading that token.
     */
    @GET("payment/v1/variant")
    suspend fun getNewPaymentPageData(
        @Header("authorization") jwtToken: String
    ): NewPaymentPageResponse

    /**
     * HTTP header names are case-insensitive, so the "Authorization" and "authorization" spellings
     * mixed through this interface set the same header.
     */
    @GET("payment/v1/conditional-offers")
    suspend fun getPremiumOffer(
        @Header("Authorization") jwtToken: String
    ): PremiumOfferResponse

    // Get subscription status
    @GET("razorpay/v1/check")
    suspend fun checkSubscription(
        @Header("authorization") jwtToken: String
    ): CheckSubscriptionResponse

    // Link student plan
    @POST("student-plan/v1/link")
    suspend fun linkStudentPlan(
        @Header("Authorization") jwtToken: String
    ): StudentPlanLinkResponse

    /**
     * Starts a Razorpay checkout from the given request; the response carries what the app needs
     * to open the checkout.
     */
    @POST("razorpay/v1/createCheckout")
    suspend fun createRazorpayCheckout(
        @Header("Authorization") jwtToken: String,
        @Body request: RazorpayCheckoutRequest
    ): RazorpayCheckoutResponse

    // Verify Razorpay payment
    @POST("razorpay/v1/verify")
    suspend fun verifyRazorpayPayment(
        @Header("authorization") jwtToken: String,
        @Body verifyRequest: RazorpayVerifyPaymentRequest
    ): RazorpayVerifyPaymentResponse

    // ----- Subscription flow APIs -----

    @POST("razorpay/v1/create")
    suspend fun createRazorpaySubscription(
        @Header("authorization") jwtToken: String,
        @Body subscriptionRequest: RazorpaySubscriptionRequest
    ): RazorpaySubscriptionObject

    /**
     * Shares the razorpay/v1/verify path with verifyRazorpayPayment and verifyPayment. The three
     * differ only in the body they send, so any distinction the server makes comes from the body's
     * fields.
     */
    @POST("razorpay/v1/verify")
    suspend fun verifyRazorpaySubscription(
        @Header("authorization") jwtToken: String,
        @Body verifyRequest: RazorpayVerifySubscriptionRequest
    ): RazorpayVerifyPaymentResponse

    /**
     * The subscription id travels as a request header named subscription_id, not as a path segment
     * or query parameter.
     */
    @GET("razorpay/subscription-status")
    suspend fun getRazorpaySubscriptionStatus(
        @Header("authorization") jwtToken: String,
        @Header("subscription_id") subscriptionId: String,
    ): RazorpaySubscriptionResponse

    /**
     * Uses PUT rather than POST, with the change described entirely by the request body.
     */
    @PUT("razorpay/update-subscription")
    suspend fun updateRazorpaySubscription(
        @Header("authorization") jwtToken: String,
        @Body updateRequest: RazorpayUpdateSubscriptionRequest
    ): RazorpaySubscriptionResponse

    /**
     * Overloaded with the token-only cancelRazorpaySubscription below. Kotlin picks this one when
     * a cancel request body is passed, sending it to razorpay/cancel-subscription.
     */
    @POST("razorpay/cancel-subscription")
    suspend fun cancelRazorpaySubscription(
        @Header("authorization") jwtToken: String,
        @Body cancelRequest: RazorpayCancelSubscriptionRequest
    ): RazorpaySubscriptionResponse

    // ----- One-time payment flow APIs -----

    @POST("razorpay/v1/create")
    suspend fun createRazorpayOrder(
        @Header("authorization") jwtToken: String,
        @Body orderRequest: RazorpayOrderRequest
    ): RazorpayOrderResponse

    /**
     * Reads a payment status but uses POST, so the identifying fields go in the body instead of
     * the URL.
     */
    @POST("razorpay/payment-status")
    suspend fun getRazorpayPaymentStatus(
        @Header("authorization") jwtToken: String,
        @Body statusRequest: RazorpayPaymentStatusRequest
    ): RazorpayPaymentStatusResponse

    // ----- Razorpay Payment Link APIs -----

    @POST("razorpay/v1/createPaymentLink")
    suspend fun createRazorpayPaymentLink(
        @Header("Authorization") jwtToken: String,
        @Body request: RazorpayPaymentLinkRequest
    ): RazorpayPaymentLinkResponse

    /**
     * Its path starts with v1/razorpay rather than razorpay/v1, and it has no body, so the link to
     * verify is identified only through the token.
     */
    @POST("v1/razorpay/verifyPaymentLink")
    suspend fun verifyRazorpayPaymentLink(
        @Header("Authorization") jwtToken: String
    ): RazorpayVerifyPaymentLinkResponse

    /**
     * Called with just the token, this overload posts to razorpay/v1/cancel, a different path from
     * the body-taking overload above.
     */
    @POST("razorpay/v1/cancel")
    suspend fun cancelRazorpaySubscription(
        @Header("Authorization") jwtToken: String
    ): RazorpayCancelResponse

    // ----- Stripe Payment APIs -----

    @POST("stripe/v1/createCheckoutSession")
    suspend fun createStripeCheckoutSession(
        @Header("authorization") jwtToken: String,
        @Body request: StripeCheckoutSessionRequest
    ): StripeCheckoutSessionResponse

    /**
     * Creates a Stripe checkout session for the astro purchase flow, with its own request and
     * response types.
     */
    @POST("stripe/v1/createAstroCheckoutSession")
    suspend fun createStripeAstroCheckoutSession(
        @Header("authorization") jwtToken: String,
        @Body request: StripeAstroCheckoutRequest
    ): StripeAstroCheckoutResponse

    /**
     * Returns the same response type as the astro session, so callers can handle both session
     * kinds with one code path.
     */
    @POST("stripe/v1/createGiftCheckoutSession")
    suspend fun createStripeGiftCheckoutSession(
        @Header("authorization") jwtToken: String,
        @Body request: StripeGiftCheckoutRequest
    ): StripeAstroCheckoutResponse

    /**
     * Sends no body, so the subscription to cancel is resolved from the token alone.
     */
    @POST("stripe/v1/cancelSubscription")
    suspend fun cancelStripeSubscription(
        @Header("Authorization") jwtToken: String
    ): StripeCancelSubscriptionResponse

    /**
     * Takes the same request type as confirmStripeOrder below; only the path differs, and both
     * return a CommonResponse.
     */
    @POST("stripe/v1/verifyTransaction")
    suspend fun verifyStripeTransaction(
        @Header("authorization") jwtToken: String,
        @Body request: StripeVerifyTransactionRequest
    ): CommonResponse

    /**
     * Shares its body and response types with verifyStripeTransaction but posts to
     * stripe/v1/confirmOrder.
     */
    @POST("stripe/v1/confirmOrder")
    suspend fun confirmStripeOrder(
        @Header("authorization") jwtToken: String,
        @Body request: StripeVerifyTransactionRequest
    ): CommonResponse

    /**
     * Returns the Razorpay key id tied to the token's request.
     */
    @GET("razorpay/v1/key")
    suspend fun getRazorpayKeyId(
        @Header("authorization") jwtToken: String
    ): RazorpayKeyIdResponse

    /**
     * Same path as verifyRazorpayPayment; the payment page sends its fields as a plain map.
     */
    @POST("razorpay/v1/verify")
    suspend fun verifyPayment(
        @Header("authorization") jwtToken: String,
        @Body verificationData: Map<String, String?>
    ): RazorpayVerifyPaymentResponse

    /**
     * Posts the plan change as a body and returns only a CommonResponse, with no plan object
     * echoed back.
     */
    @POST("payments/v1/update-plan")
    suspend fun updateUserPlan(
        @Header("authorization") jwtToken: String,
        @Body request: UpdateUserPlanRequest
    ): CommonResponse

    @GET("payment/v1/product-discount")
    suspend fun getUserPurchaseDetails(
        @Header("authorization") jwtToken: String,
        @Query("id") id: String? = null,
        @Query("url") url: String? = null
    ): UserPurchaseDetails

    /**
     * Unlike the previous method, neither query has a default, so both must be passed explicitly.
     * url is required, while a null id is still dropped from the query string.
     */
    @GET("payment/v1/update2")
    suspend fun getUpdate2Url(
        @Header("authorization") jwtToken: String,
        @Query("id") id: String?,
        @Query("url") url: String
    ): PaymentPageUpdate
}
