/*
 * Carries the checkout session id reported for a successful payment.
 */
package level.game.feature_payments.data

data class StripePaymentResult(
    val sessionId: String
)
