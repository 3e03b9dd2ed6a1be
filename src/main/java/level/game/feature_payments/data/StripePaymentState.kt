/*
 * Models each stage of a Stripe checkout as one sealed state: idle, processing, a launchable
 * checkout URL with its session id, success, error or cancellation.
 */
package level.game.feature_payments.data

sealed class StripePaymentState {
    object Idle : StripePaymentState()
    object Processing : StripePaymentState()
    data class ReadyToLaunch(
        val checkoutUrl: String,
        val sessionId: String
    ) : StripePaymentState()
    data class Success(val result: StripePaymentResult) : StripePaymentState()
    data class Error(val message: String) : StripePaymentState()
    object Cancelled : StripePaymentState()
}
