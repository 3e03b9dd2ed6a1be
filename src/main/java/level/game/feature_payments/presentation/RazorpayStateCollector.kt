/*
 * Routes the view model's in-app payment states into RazorpayStateEmitter until collection ends.
 */
package level.game.feature_payments.presentation

internal class RazorpayStateCollector(private val viewModel: PaymentsViewModel) {

    suspend fun run() {
        viewModel.inAppPaymentState.collect(RazorpayStateEmitter(viewModel))
    }
}
