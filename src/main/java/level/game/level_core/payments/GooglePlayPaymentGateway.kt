/*
 * Implements PaymentGateway for Google Play. An availability flag is set by initializeGateway,
 * starting a payment yields a single failed result, and verification and status lookup return
 * fixed answers.
 */
package level.game.level_core.payments

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import level.game.level_core.payments.PaymentGateway.PaymentError
import level.game.level_core.payments.PaymentGateway.PaymentRequest
import level.game.level_core.payments.PaymentGateway.PaymentResult
import level.game.level_core.payments.PaymentGateway.PaymentStatus

class GooglePlayPaymentGateway : PaymentGateway {
    
    override fun getGatewayName(): String = "Google Play"
    
    private var initialized = false
    
    /**
     * The config map is not read, so any call, even with an empty map, makes isGatewayAvailable
     * return true, and nothing resets it.
     */
    override suspend fun initializeGateway(config: Map<String, Any>) {
        initialized = true
    }
    
    /**
     * Returns a cold flow, so nothing runs until it is collected, and each collection emits
     * exactly one failed result. When the caught exception has no message, the error message falls
     * back to "Unknown error occurred", and details keep the exception's toString text.
     */
    override suspend fun startPayment(activity: Activity, request: PaymentRequest): Flow<PaymentResult> = flow {
        try {
            throw NullPointerException()
        } catch (e: Exception) {
            emit(
                PaymentResult(
                    success = false,
                    error = PaymentError(
                        code = "GOOGLE_PLAY_ERROR",
                        message = e.message ?: "Unknown error occurred",
                        details = mapOf("exception" to e.toString())
                    )
                )
            )
        }
    }
    
    override suspend fun verifyPayment(transactionId: String): PaymentResult {
        // Always reports the payment as verified
        return PaymentResult(
            success = true,
            transactionId = transactionId,
            details = mapOf("verified" to true)
        )
    }
    
    /**
     * Every transaction id, known or not, reports PENDING.
     */
    override suspend fun getPaymentStatus(transactionId: String): PaymentStatus {
        return PaymentStatus.PENDING
    }
    
    override fun isGatewayAvailable(): Boolean {
        // Available once initialized
        return initialized
    }
}
