/*
 * Collects a nullable package name and starts a Razorpay payment for each non-null value, ignoring
 * nulls. The activity and the prefill email and phone come from the buy-click event, and flag,
 * frame color and type come from the constructor.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.FlowCollector

internal class PaymentsViewModelOnEvent12101(
    private val event: PaymentPageEvents,
    private val viewModel: PaymentsViewModel,
    private val flag: Int,
    private val frameColor: String,
    private val type: String
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            val buyClicked = event as PaymentPageEvents.OnBuyClicked
            viewModel.startRazorpayPayment(
                activity = buyClicked.activity,
                packageName = value,
                flag = flag,
                frameColor = frameColor,
                type = type,
                prefillEmail = buyClicked.prefillEmail,
                prefillPhone = buyClicked.prefillPhone
            )
        }
    }
}
