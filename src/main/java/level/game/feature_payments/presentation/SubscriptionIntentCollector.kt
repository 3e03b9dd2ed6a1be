/*
 * Collects the view model's stripeIntentFlow with a SubscriptionIntentFlowCollector built from the
 * click event, amount, plan name and description, so invoke suspends for as long as that
 * collection runs.
 */
package level.game.feature_payments.presentation

internal class SubscriptionIntentCollector(
    private val viewModel: PaymentsViewModel,
    private val intent: PaymentPageEvents.OnBuyClicked,
    private val amount: Int,
    private val planName: String,
    private val planDescription: String,
) {
    suspend operator fun invoke() {
        viewModel.stripeIntentFlow.collect(
            (SubscriptionIntentFlowCollector(
                intent,
                viewModel,
                amount,
                planName,
                planDescription
            ))
        )
    }
}
