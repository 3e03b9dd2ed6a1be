/*
 * Maps each Razorpay payment state onto the view model's payment page state. Processing and Error
 * clear the Razorpay loading flag, and Error also marks the payment failed. Success marks
 * sub-products as fetched and passes the payment id and signature to verifyRazorpayPayment. The
 * verification target is chosen from the processor's current subscription id when Success arrives,
 * so for a subscription that id must already be set by then. The selected product id is likewise
 * read at that moment. Any other state is ignored.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import level.game.feature_payments.data.RazorpayPaymentState
import level.game.level_core.data.PaymentProcessor

internal class RazorpayStateEmitter(private val viewModel: PaymentsViewModel) :
    FlowCollector<RazorpayPaymentState> {

    override suspend fun emit(paymentState: RazorpayPaymentState) {
        when (paymentState) {
            is RazorpayPaymentState.Processing -> {
                // Processing only clears the loading flag and leaves the payment outcome untouched
                // until Success or Error arrives.
                viewModel._paymentPageState.update { state ->
                    state.copy(isRazorpayLoading = false)
                }
            }
            is RazorpayPaymentState.Success -> {
                viewModel._paymentPageState.update { state ->
                    state.copy(areSubProductsFetched = true, isRazorpayLoading = false)
                }
                // When the processor holds a subscription id, the payment is a subscription and it
                // is verified against that id.
                val pId = viewModel.razorpayPaymentProcessor.currentRazorpaySubscriptionId.value
                if (pId != null) {
                    // Subscription payment: verified against the subscription id
                    viewModel.verifyRazorpayPayment(
                        razorpaySubscriptionId = pId,
                        paymentId = paymentState.result.paymentId,
                        signature = paymentState.result.signature,
                        productId = viewModel.paymentPageState.value.selectedProductId
                    )
                } else {
                    // One-time payment: verified against the order id
                    viewModel.verifyRazorpayPayment(
                        razorpayOrderId = paymentState.result.orderId,
                        paymentId = paymentState.result.paymentId,
                        signature = paymentState.result.signature,
                        productId = viewModel.paymentPageState.value.selectedProductId
                    )
                }
            }
            is RazorpayPaymentState.Error -> {
                // Error sets PAYMENT_FAILED but leaves flags such as areSubProductsFetched as they
                // were.
                viewModel._paymentPageState.update { state ->
                    state.copy(currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED, isRazorpayLoading = false)
                }
            }
            else -> { }
        }
    }

}
