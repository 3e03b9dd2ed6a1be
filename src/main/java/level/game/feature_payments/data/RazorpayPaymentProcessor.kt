/*
 * Drives Razorpay checkout and publishes its outcome as observable state. A caller first records a
 * plan with onPlanSelect or creates an order with getOrderToken. Both store product, order and
 * subscription ids in this singleton, and the short startPayment overload reads them back to build
 * the options for the full overload, which opens Checkout. The payment callbacks turn Razorpay's
 * answer into a RazorpayPaymentState and, on success, a PaymentResult. The stored ids and amount
 * persist until they are overwritten, so they always describe the most recent selection.
 */
package level.game.feature_payments.data

import android.app.Activity
import android.content.Context
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import level.game.feature_payments.domain.RazorpayOrderRequest
import level.game.feature_payments.domain.UpdateUserPlanRequest
import level.game.level_core.data.JwtBuilder
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status

/**
 * Being a singleton, one instance and its stored selection are shared by every class that injects
 * it.
 */
@Singleton
class RazorpayPaymentProcessor @Inject constructor(
    @ApplicationContext private val context: Context,
    private val paymentApiService: PaymentApiService,
    private val jwtBuilder: JwtBuilder
) : PaymentResultWithDataListener {

    /**
     * Moves from Idle to Processing when checkout opens, then to Success or Error; only
     * resetPaymentState returns it to Idle.
     */
    private val _paymentState = MutableStateFlow<RazorpayPaymentState>(RazorpayPaymentState.Idle)
    val paymentState: StateFlow<RazorpayPaymentState> = _paymentState.asStateFlow()

    /**
     * Stays null until a successful payment and is cleared again by resetPaymentState.
     */
    private val _paymentResult = MutableStateFlow<PaymentResult?>(null)
    val paymentResult: StateFlow<PaymentResult?> = _paymentResult.asStateFlow()

    /**
     * Written by both getOrderToken and onPlanSelect, whichever ran last, and used as the fallback
     * order id by the short startPayment overload.
     */
    private val _currentRazorpayOrderId = MutableStateFlow<String?>(null)
    val currentRazorpayOrderId: StateFlow<String?> = _currentRazorpayOrderId.asStateFlow()

    /**
     * Holds the planId passed to onPlanSelect and is sent as subscription_id when the recorded
     * payment type is a subscription.
     */
    private val _currentRazorpaySubscriptionId = MutableStateFlow<String?>(null)
    val currentRazorpaySubscriptionId: StateFlow<String?> = _currentRazorpaySubscriptionId.asStateFlow()

    // The plan chosen on the payment page (onPlanSelect), used when its checkout opens
    private var currentProductId: String? = null
    /**
     * Only the exact value "subscription" makes the short startPayment overload open a recurring
     * checkout; any other value is treated as a one-time order.
     */
    private var currentPaymentType: String = "one_time"
    /**
     * Set only by onPlanSelect and passed as the checkout key by the short startPayment overload.
     */
    private var currentKeyId: String = ""
    private var currentResidentialCountry: String = ""
    // Rupees of the checkout being paid; reported with Success
    private var currentAmount: Double? = null

    /**
     * Creates a Razorpay order for the product with the backend and returns its order id.
     */
    suspend fun getOrderToken(
        amount: Double?,
        email: String,
        contactNumber: String,
        productId: String
    ): Resource<String> {
        return try {
            // Signs the product id into the JWT that is sent with the order request.
            val jwt = jwtBuilder.createJwt(mapOf("product_id" to productId))
            val response = paymentApiService.createRazorpayOrder(
                jwt,
                RazorpayOrderRequest(amount = amount, productId = productId, email = email, contact = contactNumber)
            )
            val orderId = response.orderId
            // A null or empty order id is reported as an error, and in that case none of the
            // stored order, product or amount values change.
            if (orderId.isNullOrEmpty()) {
                Resource.error("Could not create the order. Please try again.")
            } else {
                // Stored so that the short startPayment overload can fall back to this order id
                // when it is called without one.
                _currentRazorpayOrderId.value = orderId
                currentProductId = productId
                currentAmount = amount
                Resource(Status.SUCCESS, orderId)
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an error Resource carrying its message, or the generic
            // text when the message is null.
            Resource.error(e.message ?: "Could not create the order. Please try again.")
        }
    }

    /**
     * Records the plan the next checkout is for: a subscription plan or a one-time order.
     */
    fun onPlanSelect(
        planId: String?,
        orderId: String?,
        productId: String,
        paymentType: String,
        keyId: String,
        residentialCountry: String
    ) {
        // Every field is overwritten, so passing null for planId or orderId clears a previously
        // stored id.
        _currentRazorpaySubscriptionId.value = planId
        _currentRazorpayOrderId.value = orderId
        currentProductId = productId
        currentPaymentType = paymentType
        currentKeyId = keyId
        currentResidentialCountry = residentialCountry
    }

    /**
     * Opens the checkout for the plan chosen with onPlanSelect; amount is in paise.
     */
    fun startPayment(
        activity: Activity,
        orderId: String?,
        email: String?,
        contactNumber: String?,
        amount: Int,
        productName: String,
        productDescription: String,
        productId: String?
    ) {
        // A null productId keeps the product recorded earlier by onPlanSelect or getOrderToken.
        currentProductId = productId ?: currentProductId
        // Converts paise to rupees for the Success state, so 49900 becomes 499.0.
        currentAmount = amount / 100.0
        // The order id falls back to the stored one, then to an empty string, and the subscription
        // choice comes from the recorded payment type.
        startPayment(
            activity = activity,
            orderId = orderId ?: _currentRazorpayOrderId.value ?: "",
            amount = amount,
            name = productName,
            description = productDescription,
            prefillEmail = email,
            prefillContact = contactNumber,
            razorpayKey = currentKeyId,
            isSubscription = currentPaymentType == "subscription",
            subscriptionId = _currentRazorpaySubscriptionId.value
        )
    }

    /**
     * Tells the backend which plan the user bought once the payment has been verified. A failed
     * call is left to the next subscription check.
     */
    suspend fun updateUserPlan(currentProductId: String, userId: String, amount: Double?) {
        try {
            val jwt = jwtBuilder.createJwt(mapOf("product_id" to currentProductId))
            paymentApiService.updateUserPlan(
                jwt,
                UpdateUserPlanRequest(currentProductId, userId, amount, "razorpay")
            )
        } catch (e: Exception) {
        }
    }

    fun onPaymentFailed(message: String) {
        // Lets callers outside the checkout callbacks report a failure into the same state flow.
        _paymentState.value = RazorpayPaymentState.Error(message)
    }

    /**
     * Start Razorpay checkout for a one-time payment or a subscription
     */
    fun startPayment(
        activity: Activity,
        orderId: String,
        amount: Int,
        currency: String = "INR",
        name: String,
        description: String,
        prefillEmail: String? = null,
        prefillContact: String? = null,
        razorpayKey: String,
        isSubscription: Boolean = false,
        subscriptionId: String? = ""
    ) {
        try {
            val checkout = Checkout()
            checkout.setKeyID(razorpayKey)

            // Clean phone number - remove +, take last 10 digits
            val cleanPhone = prefillContact?.let { phone ->
                val cleaned = phone.replace("+", "")
                // Strips every plus sign and keeps the last ten characters, so "+911234567890"
                // becomes "911234567890" and then "1234567890"; shorter numbers are kept as they
                // are.
                if (cleaned.length > 10) cleaned.takeLast(10) else cleaned
            }

            val options = JSONObject().apply {
                put("name", name)
                put("description", description)
                put("currency", currency)

                // A null subscriptionId falls through to the one-time branch, even when
                // isSubscription is true.
                if (isSubscription && subscriptionId != null) {
                    put("subscription_id", subscriptionId)
                    put("recurring", true)
                } else {
                    // One-time checkout sends the amount exactly as it was passed, with no
                    // conversion.
                    put("amount", amount)
                    put("order_id", orderId)
                }

                // Only add prefill if we have at least email or contact
                if (!prefillEmail.isNullOrEmpty() || !cleanPhone.isNullOrEmpty()) {
                    val prefill = JSONObject().apply {
                        prefillEmail?.let { put("email", it) }
                        cleanPhone?.let { put("contact", it) }
                    }
                    put("prefill", prefill)
                }

                put("theme", JSONObject().apply {
                    put("color", "#6200EE")
                })
            }

            // Processing is set only after open returns; if building the options or opening
            // throws, the state becomes Error instead.
            checkout.open(activity, options)
            _paymentState.value = RazorpayPaymentState.Processing
        } catch (e: Exception) {
            _paymentState.value = RazorpayPaymentState.Error(e.message ?: "Unknown error")
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Missing ids or a missing signature become empty strings rather than null.
        val result = PaymentResult(
            paymentId = razorpayPaymentId ?: "",
            orderId = paymentData?.orderId ?: "",
            signature = paymentData?.signature ?: "",
            paymentData = paymentData
        )
        _paymentResult.value = result
        // The amount is whatever getOrderToken or the short startPayment overload stored last, and
        // it is null if neither has run.
        _paymentState.value = RazorpayPaymentState.Success(result, currentAmount)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Codes 2, 3 and 0 get fixed messages; any other code shows Razorpay's response text, or a
        // generic message when that text is null.
        val errorMessage = when (code) {
            2 -> "Network error. Please check your internet connection."
            3 -> "Invalid payment options provided."
            0 -> "Payment was cancelled."
            else -> response ?: "Payment failed. Please try again."
        }
        _paymentState.value = RazorpayPaymentState.Error(errorMessage)
    }

    /**
     * Clears only the state and the result; the stored ids, product, payment type and amount stay
     * for the next checkout.
     */
    fun resetPaymentState() {
        _paymentState.value = RazorpayPaymentState.Idle
        _paymentResult.value = null
    }
}
