/*
 * Reads the Stripe web view flag and checkout URL into locals.
 */
package level.game.feature_payments.presentation

internal fun readStripeCheckoutState(state: PaymentPageState) {
    val showStripeWebView = state.showStripeWebView
    val stripeCheckoutUrl = state.stripeCheckoutUrl
}
