/*
 * Models the checkout lifecycle: Idle, then Processing, then either Success with the result and
 * rupee amount or Error with a message.
 */
package level.game.feature_payments.data

sealed class RazorpayPaymentState {
    object Idle : RazorpayPaymentState()
    object Processing : RazorpayPaymentState()
    data class Success(val result: PaymentResult, val amount: Double? = null) : RazorpayPaymentState()
    data class Error(val message: String) : RazorpayPaymentState()
}
