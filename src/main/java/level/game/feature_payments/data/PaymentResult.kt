/*
 * Carries a Razorpay payment's IDs and signature; the subscription fields default to a one-time,
 * non-subscription payment.
 */
package level.game.feature_payments.data

import com.razorpay.PaymentData

data class PaymentResult(
    val paymentId: String,
    val orderId: String,
    val signature: String,
    val paymentData: PaymentData?,
    val subscriptionId: String? = null,
    val isSubscription: Boolean = false,
)
