package level.game.level_core.payments

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/**
 * A payment provider (Razorpay, Google Play) the app can start a payment with.
 */
interface PaymentGateway {

    fun getGatewayName(): String

    suspend fun initializeGateway(config: Map<String, Any>)

    fun isGatewayAvailable(): Boolean

    suspend fun startPayment(activity: Activity, request: PaymentRequest): Flow<PaymentResult>

    suspend fun verifyPayment(paymentId: String): PaymentResult

    suspend fun getPaymentStatus(paymentId: String): PaymentStatus

    /** What is to be paid, and who pays it. amount is in the currency's major unit. */
    data class PaymentRequest(
        val productName: String,
        val description: String,
        val currency: String,
        val amount: Double,
        val contact: String? = null,
        val email: String? = null,
        val additionalData: Map<String, Any>? = null
    )

    data class PaymentResult(
        val success: Boolean,
        val paymentId: String? = null,
        val transactionId: String? = null,
        val error: PaymentError? = null,
        val details: Map<String, Any>? = null
    )

    data class PaymentError(
        val code: String,
        val message: String,
        val details: Map<String, Any>? = null
    )

    enum class PaymentStatus {
        PENDING, SUCCESS
    }
}
