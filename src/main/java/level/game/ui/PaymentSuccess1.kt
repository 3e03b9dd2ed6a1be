/*
 * Passes the payment id to the payment processor's razorPaySuccess handler.
 */
package level.game.ui

internal class PaymentSuccess1(
  private val viewModel: HomeViewModel,
  private val paymentId: String,
) {
  suspend operator fun invoke() {
    viewModel.paymentProcessor.razorPaySuccess(paymentId)
  }
}
