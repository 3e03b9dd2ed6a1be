/*
 * Translates each Stripe payment state into updates of the view model's payment page state.
 * ReadyToLaunch opens the checkout web view with its URL and session id. Cancelled and Error both
 * mark the payment failed, close the web view and clear the URL and session id, and Error also
 * records its message. Processing only clears the Stripe loading flag. Success and any other state
 * leave the page state unchanged.
 */
package level.game.feature_payments.presentation

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import level.game.feature_payments.data.StripePaymentState
import level.game.level_core.data.PaymentProcessor

internal class StripeStateEmitter(private val viewModel: PaymentsViewModel) :
    FlowCollector<StripePaymentState> {

    override suspend fun emit(paymentState: StripePaymentState) {
        when (paymentState) {
            is StripePaymentState.ReadyToLaunch -> {
                viewModel._paymentPageState.update { state ->
                    state.copy(
                        showStripeWebView = true,
                        stripeCheckoutUrl = paymentState.checkoutUrl,
                        stripeSessionId = paymentState.sessionId,
                        isStripeLoading = false
                    )
                }
                // Reads the values back through paymentPageState after update returns, not from
                // the local copy inside the lambda.
                Log.d("StripePayment", "PaymentPageState updated: showStripeWebView=${viewModel.paymentPageState.value.showStripeWebView}, checkoutUrl=${viewModel.paymentPageState.value.stripeCheckoutUrl}")
            }
            is StripePaymentState.Processing -> {
                viewModel._paymentPageState.update { state ->
                    state.copy(isStripeLoading = false)
                }
            }
            is StripePaymentState.Success -> {
                // Payment success already handled in handleStripePaymentSuccess()
                Log.d("StripePayment", "StripePaymentState.Success received - handled by handleStripePaymentSuccess()")
            }
            is StripePaymentState.Cancelled -> {
                // Because the URL and session id are cleared here, a later ReadyToLaunch must
                // supply fresh values before checkout can be shown again.
                viewModel._paymentPageState.update { state ->
                    state.copy(
                        currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                        isStripeLoading = false,
                        showStripeWebView = false,
                        stripeCheckoutUrl = null,
                        stripeSessionId = null
                    )
                }
            }
            is StripePaymentState.Error -> {
                // Performs the same reset as Cancelled and additionally stores the error message
                // in stripeError.
                viewModel._paymentPageState.update { state ->
                    state.copy(
                        currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED,
                        stripeError = paymentState.message,
                        isStripeLoading = false,
                        showStripeWebView = false,
                        stripeCheckoutUrl = null,
                        stripeSessionId = null
                    )
                }
            }
            else -> { }
        }
    }
}
