/*
 * Runs a hosted checkout for one product. getOrderToken sends a JWT carrying the product id to the
 * backend, gets a checkout session and stores its id and URL. startPayment then publishes
 * ReadyToLaunch on paymentState so an observing screen can open the page. The screen reports back
 * through setProcessing and the success, cancel and error handlers, and each one replaces
 * paymentState. Because the class is a singleton, this state is shared by every caller, so
 * getOrderToken must succeed before startPayment can find a URL.
 */
package level.game.feature_payments.data

import android.app.Activity
import android.content.Context
import level.game.feature_payments.domain.StripeCheckoutSessionRequest
import level.game.feature_payments.domain.UpdateUserPlanRequest
import level.game.level_core.data.JwtBuilder
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class StripePaymentProcessor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentApiService: PaymentApiService,
    private val jwtBuilder: JwtBuilder
) {

    /**
     * StateFlow keeps only the latest value, so a collector may skip a state that is overwritten
     * quickly.
     */
    private val _paymentState = MutableStateFlow<StripePaymentState>(StripePaymentState.Idle)
    val paymentState: StateFlow<StripePaymentState> = _paymentState.asStateFlow()

    /**
     * Only setCheckoutData sets this value, while getOrderToken sets currentOrderId.
     * handlePaymentSuccess falls back on this value.
     */
    private val _checkoutSessionId = MutableStateFlow<String?>(null)
    val checkoutSessionId: StateFlow<String?> = _checkoutSessionId.asStateFlow()

    private val _checkoutUrl = MutableStateFlow<String?>(null)
    val checkoutUrl: StateFlow<String?> = _checkoutUrl.asStateFlow()

    // The checkout session id is the order id of a Stripe payment
    private val _currentOrderId = MutableStateFlow<String?>(null)
    val currentOrderId: StateFlow<String?> = _currentOrderId.asStateFlow()

    /**
     * Both getOrderToken, on success, and startPayment write these, and resetPaymentState leaves
     * them alone. The getters therefore return the last purchase attempt.
     */
    private var currentProductId: String? = null
    private var currentAmount: Double? = null

    fun getCurrentProductId(): String? = currentProductId

    fun getCurrentAmount(): Double? = currentAmount

    /**
     * Creates a checkout session for the product with the backend and returns its id.
     * amount is in the currency's minor unit.
     */
    suspend fun getOrderToken(
        amount: Double?,
        email: String,
        contactNumber: String,
        productId: String
    ): Resource<String> {
        return try {
            // The token carries only the product id. Amount, email and contact go in the request
            // body.
            val jwt = jwtBuilder.createJwt(mapOf("product_id" to productId))
            val response = paymentApiService.createStripeCheckoutSession(
                jwt,
                StripeCheckoutSessionRequest(productId = productId, amount = amount, email = email, contact = contactNumber)
            )
            val sessionId = response.sessionId
            // On a null or empty id nothing is stored, so values from an earlier session stay in
            // place.
            if (sessionId.isNullOrEmpty()) {
                Resource.error("Could not start the checkout. Please try again.")
            } else {
                // Everything is stored before SUCCESS is returned, so a startPayment call made
                // after that finds the URL and id.
                _currentOrderId.value = sessionId
                _checkoutUrl.value = response.checkoutUrl
                currentProductId = productId
                currentAmount = amount
                Resource(Status.SUCCESS, sessionId)
            }
        } catch (e: Exception) {
            // Network and token errors both end up here. A null message falls back to the generic
            // text.
            Resource.error(e.message ?: "Could not start the checkout. Please try again.")
        }
    }

    /**
     * Hands the session's hosted checkout page to the payment screen (ReadyToLaunch).
     */
    fun startPayment(
        activity: Activity,
        orderId: String?,
        productId: String,
        userEmail: String,
        userName: String,
        amount: Double?
    ) {
        // These are stored even when the error branch below runs.
        currentProductId = productId
        currentAmount = amount
        val url = _checkoutUrl.value
        // The argument comes first. For example, startPayment(orderId = null) after getOrderToken
        // returned "abc" uses "abc".
        val sessionId = orderId ?: _currentOrderId.value
        // The URL comes only from getOrderToken's response or an earlier setCheckoutData, so
        // starting without a session ends in Error.
        if (url.isNullOrEmpty() || sessionId.isNullOrEmpty()) {
            _paymentState.value = StripePaymentState.Error("Could not start the checkout. Please try again.")
        } else {
            setCheckoutData(url, sessionId)
        }
    }

    /**
     * Tells the backend which plan the user bought once the payment has been verified. A failed
     * call is left to the next subscription check.
     */
    suspend fun updateUserPlan(currentProductId: String, userId: String, amount: Double?) {
        // Any exception is swallowed, so the caller learns nothing of success or failure. "stripe"
        // tells the backend which provider took the payment.
        try {
            val jwt = jwtBuilder.createJwt(mapOf("product_id" to currentProductId))
            paymentApiService.updateUserPlan(
                jwt,
                UpdateUserPlanRequest(currentProductId, userId, amount, "stripe")
            )
        } catch (e: Exception) {
        }
    }

    fun onPaymentFailed(message: String) {
        _paymentState.value = StripePaymentState.Error(message)
    }

    fun setCheckoutData(checkoutUrl: String, sessionId: String) {
        _checkoutUrl.value = checkoutUrl
        _checkoutSessionId.value = sessionId
        // The URL and id are stored first, so a collector reacting to ReadyToLaunch already sees
        // both flows set.
        _paymentState.value = StripePaymentState.ReadyToLaunch(checkoutUrl, sessionId)
        _paymentState.value.toString()
    }

    fun setProcessing() {
        _paymentState.value = StripePaymentState.Processing
    }

    fun handlePaymentSuccess(sessionId: String? = null) {
        // The explicit id comes first, then the stored checkout session id, then an empty string.
        val actualSessionId = sessionId ?: _checkoutSessionId.value ?: ""
        _paymentState.value = StripePaymentState.Success(
            StripePaymentResult(sessionId = actualSessionId)
        )
    }

    fun handlePaymentCancelled() {
        _paymentState.value = StripePaymentState.Cancelled
    }

    fun handlePaymentError(message: String) {
        _paymentState.value = StripePaymentState.Error(message)
    }

    /**
     * currentOrderId, currentProductId and currentAmount keep their values after a reset.
     */
    fun resetPaymentState() {
        _paymentState.value = StripePaymentState.Idle
        _checkoutSessionId.value = null
        _checkoutUrl.value = null
    }
}
