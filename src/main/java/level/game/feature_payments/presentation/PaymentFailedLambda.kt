/*
 * Watches the payment processor's failure flow. On each true value it sets the page state to
 * PAYMENT_FAILED and resets the processor's flows for the selected product.
 */
package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.data.PaymentProcessor

class PaymentFailedLambda(
    private val viewModel: PaymentsViewModel,
)  {
    suspend operator fun invoke() {
        viewModel.paymentProcessor.isPaymentFailed().collect{ paymentFailed ->
            if(paymentFailed){
                viewModel._paymentPageState.update { oldState ->
                    oldState.copy(
                        currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED
                    )
                }
                // The selected product id is read after the update, which only changes
                // currentPaymentState, so the id is the same one.
                viewModel.paymentProcessor.resetTheFlows(viewModel.paymentPageState.value.selectedProductId)
            }


        }
    }
}
