/*
 * Routes the view model's Stripe payment states into StripeStateEmitter until collection ends.
 */
package level.game.feature_payments.presentation

internal class StripeStateCollector(private val viewModel: PaymentsViewModel) {

    suspend fun run() {
        viewModel.stripePaymentState.collect(StripeStateEmitter(viewModel))
    }
}
