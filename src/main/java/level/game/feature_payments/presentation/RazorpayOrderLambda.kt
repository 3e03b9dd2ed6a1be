/*
 * Passes the view model's Razorpay order flow to a RazorpayOrderCollector built from this event,
 * type, device id and location, and suspends while collection lasts.
 */
package level.game.feature_payments.presentation

class RazorpayOrderLambda(
    private val viewModel: PaymentsViewModel,
    private val events: PaymentPageEvents,
    private val type: Int,
    private val deviceId: String,
    private val lastLocation: String,
)  {
    suspend operator fun invoke() {
        viewModel.razorpayOrderFlow.collect(RazorpayOrderCollector(events,viewModel,type,deviceId,lastLocation))
    }
}
