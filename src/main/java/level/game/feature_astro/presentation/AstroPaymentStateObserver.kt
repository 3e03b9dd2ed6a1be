/*
 * Suspends while collecting the processor's payment states and passes each one to the astro
 * payment collector.
 */
package level.game.feature_astro.presentation

class AstroPaymentStateObserver(private val viewModel: AstroViewModel) {
    suspend operator fun invoke() {
        viewModel.razorpayPaymentProcessor.paymentState.collect(
            AstroPaymentStateCollector(viewModel)
        )
    }
}
