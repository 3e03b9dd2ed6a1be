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

/**
 * A single app-wide instance, so both flows are shared by every screen that starts a checkout.
 */
@Singleton
class RazorpayPaymentProcessor @Inject constructor(
    @ApplicationContext private val context: Context
) : PaymentResultWithDataListener {

    private val _paymentState = MutableStateFlow<RazorpayPaymentState>(RazorpayPaymentState.Idle)
    val paymentState: StateFlow<RazorpayPaymentState> = _paymentState.asStateFlow()

    private val _paymentResult = MutableStateFlow<PaymentResult?>(null)
    val paymentResult: StateFlow<PaymentResult?> = _paymentResult.asStateFlow()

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
                // For example, "+919876543210" becomes "919876543210", then "9876543210". Only '+'
                // is stripped.
                if (cleaned.length > 10) cleaned.takeLast(10) else cleaned
            }

            val options = JSONObject().apply {
                put("name", name)
                put("description", description)
                put("currency", currency)

                // Subscriptions send subscription_id instead of amount and order_id. A null id
                // falls back to a one-time payment.
                if (isSubscription && subscriptionId != null) {
                    put("subscription_id", subscriptionId)
                    put("recurring", true)
                } else {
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

            checkout.open(activity, options)
            // This runs only when open returns normally; if it throws, the state becomes Error
            // instead.
            _paymentState.value = RazorpayPaymentState.Processing
        } catch (e: Exception) {
            _paymentState.value = RazorpayPaymentState.Error(e.message ?: "Unknown error")
        }
    }

    /**
     * Missing ids become empty strings, so PaymentResult fields are never null.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        val result = PaymentResult(
            paymentId = razorpayPaymentId ?: "",
            orderId = paymentData?.orderId ?: "",
            signature = paymentData?.signature ?: "",
            paymentData = paymentData
        )
        // The result is published before Success, so a Success observer already sees it in
        // paymentResult.
        _paymentResult.value = result
        _paymentState.value = RazorpayPaymentState.Success(result)
    }

    override fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?) {
        // Unlisted codes show the response text, or a generic message when it is null.
        val errorMessage = when (code) {
            2 -> "Network error. Please check your internet connection."
            3 -> "Invalid payment options provided."
            0 -> "Payment was cancelled."
            else -> response ?: "Payment failed. Please try again."
        }
        _paymentState.value = RazorpayPaymentState.Error(errorMessage)
    }

    /**
     * Errors do not clear paymentResult, so only this resets both flows.
     */
    fun resetPaymentState() {
        _paymentState.value = RazorpayPaymentState.Idle
        _paymentResult.value = null
    }
}
