/*
 * Runs Razorpay checkout behind the PaymentGateway interface and turns the SDK's listener
 * callbacks into a Flow of PaymentResult. initializeGateway must run first, because it stores the
 * API key that isGatewayAvailable checks and startPayment passes to Checkout. startPayment
 * installs resultCallback, builds the options JSON and opens checkout. onPaymentSuccess and
 * onPaymentError then push their results through that callback into the open flow. The callback is
 * one shared field, so only the most recently started payment receives results.
 */
package level.game.level_core.payments

import android.app.Activity
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.json.JSONObject

class RazorpayPaymentGateway : PaymentGateway, PaymentResultWithDataListener {
    
    private var apiKey: String? = null
    /**
     * Set by startPayment and reset to null when its flow closes; a Razorpay callback that arrives
     * while it is null is dropped.
     */
    private var resultCallback: ((PaymentGateway.PaymentResult) -> Unit)? = null
    
    override fun getGatewayName(): String = "Razorpay"
    
    override suspend fun initializeGateway(config: Map<String, Any>) {
        // A missing key or a non-String value both throw, and apiKey keeps its previous value.
        apiKey = config["apiKey"] as? String ?: throw IllegalArgumentException("Razorpay API key is required")
        RazorpayInitializer.initializeWhenIdle()
    }
    
    override fun isGatewayAvailable(): Boolean {
        return !apiKey.isNullOrEmpty()
    }
    
    /**
     * The flow is closed only on the failure path below; a success or error result is sent, but
     * the flow stays open until the collector cancels it.
     */
    override suspend fun startPayment(activity: Activity, request: PaymentGateway.PaymentRequest): Flow<PaymentGateway.PaymentResult> = callbackFlow {
        try {
            val checkout = Checkout()
            checkout.setKeyID(apiKey)
            
            // Set up the callback
            resultCallback = { result ->
                trySend(result)
            }
            
            // Create options JSON
            val options = JSONObject().apply {
                put("name", request.productName)
                put("description", request.description)
                put("image", "https://your-app-logo.png")
                put("currency", request.currency)
                // Converts to the smallest unit by multiplying by 100 and truncating, e.g. 250.5
                // becomes 25050; any digits past the second decimal are dropped by toLong.
                put("amount", (request.amount * 100).toLong()) // Amount in the smallest currency unit
                put("prefill", JSONObject().apply {
                    put("contact", request.contact)
                    put("email", request.email)
                })
                // Entries from additionalData are put after these keys, so a matching key such as
                // currency replaces the value set here.
                put("theme", JSONObject().apply {
                    put("color", "#3399cc")
                })
                
                // Add additional data if provided
                request.additionalData?.let { data ->
                    data.forEach { (key, value) ->
                        put(key, value)
                    }
                }
            }
            
            // Checkout is opened only after resultCallback is set, so a result delivered to the
            // listener has somewhere to go.
            checkout.open(activity, options)
            
        } catch (e: Exception) {
            // Any exception while building the options or opening checkout becomes a
            // RAZORPAY_INIT_ERROR result, which is sent before the flow is closed.
            trySend(
                PaymentGateway.PaymentResult(
                    success = false,
                    error = PaymentGateway.PaymentError(
                        code = "RAZORPAY_INIT_ERROR",
                        message = e.message ?: "Failed to initialize Razorpay payment",
                        details = mapOf("exception" to e.toString())
                    )
                )
            )
            close()
        }
        
        // Keeps the producer suspended until the flow closes or is cancelled, then detaches the
        // callback so later SDK results are not sent to a closed channel.
        awaitClose {
            resultCallback = null
        }
    }
    
    override suspend fun getPaymentStatus(paymentId: String): PaymentGateway.PaymentStatus {
        return PaymentGateway.PaymentStatus.SUCCESS
    }
    
    override suspend fun verifyPayment(paymentId: String): PaymentGateway.PaymentResult {
        return PaymentGateway.PaymentResult(
            success = true,
            paymentId = paymentId,
            details = mapOf(
                "verified" to true,
                "message" to "Payment verification should be done on the backend"
            )
        )
    }
    
    // Razorpay callbacks
    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData?) {
        // Call the result callback with success
        resultCallback?.invoke(
            PaymentGateway.PaymentResult(
                success = true,
                paymentId = razorpayPaymentId,
                details = mapOf(
                    "razorpayPaymentId" to (razorpayPaymentId ?: ""),
                    "razorpayOrderId" to (paymentData?.orderId ?: ""),
                    "razorpaySignature" to (paymentData?.signature ?: ""),
                    "userContact" to (paymentData?.userContact ?: ""),
                    "userEmail" to (paymentData?.userEmail ?: "")
                )
            )
        )
    }
    
    /**
     * Razorpay's three known codes get fixed names, and any other code is kept as a suffix, e.g. 7
     * becomes PAYMENT_ERROR_7; the raw code is also kept in details.
     */
    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
        // Convert Razorpay error code to a more descriptive error code
        val mappedErrorCode = when (errorCode) {
            Checkout.NETWORK_ERROR -> "NETWORK_ERROR"
            Checkout.INVALID_OPTIONS -> "INVALID_OPTIONS"
            Checkout.PAYMENT_CANCELED -> "PAYMENT_CANCELLED"
            else -> "PAYMENT_ERROR_$errorCode"
        }
        
        // Call the result callback with error
        resultCallback?.invoke(
            PaymentGateway.PaymentResult(
                success = false,
                error = PaymentGateway.PaymentError(
                    code = mappedErrorCode,
                    message = errorDescription ?: "Payment failed",
                    details = mapOf(
                        "razorpayCode" to errorCode,
                        "paymentData" to (paymentData?.data?.toString() ?: "")
                    )
                )
            )
        )
    }
}
