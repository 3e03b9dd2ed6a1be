/*
 * Receives payment-source strings and starts a Razorpay payment for each non-null one, using the
 * stored type, device id and location plus the buy event's activity and prefill details.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.FlowCollector

class PaymentSourceCollector(
    private val events: PaymentPageEvents,
    private val viewModel: PaymentsViewModel,
    private val type: Int,
    private val deviceId: String,
    private val lastLocation: String,
):
    FlowCollector<String?> {
    override suspend fun emit(paymentSource: String?) {
        // Null emissions are ignored, so no payment starts until a source arrives.
        if(paymentSource != null){
            // events must be OnBuyClicked here, because any other subtype makes this cast throw.
            viewModel.startRazorpayPayment(
                activity = (events as PaymentPageEvents.OnBuyClicked).activity,
                paymentSource = paymentSource,
                type = type,
                deviceID = deviceId,
                lastLocation = lastLocation,
                email = events.prefillEmail,
                phone = events.prefillPhone
            )
        }
    }
}
