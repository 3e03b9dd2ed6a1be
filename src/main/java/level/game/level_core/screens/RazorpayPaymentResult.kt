/*
 * Carries one Razorpay payment-link result's identifiers, status, signature and receipt-shown
 * flag.
 */
package level.game.level_core.screens

data class RazorpayPaymentResult(
    val paymentId: String,
    val paymentLinkId: String,
    val paymentLinkReferenceId: String,
    val paymentLinkStatus: String,
    val signature: String,
    val receiptShown: Boolean
)
