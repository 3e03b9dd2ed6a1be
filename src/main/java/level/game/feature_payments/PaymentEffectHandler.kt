/*
 * A one-argument callback whose kind decides how its argument is read. Kind 0 passes a Stripe
 * result's session id to the view model's success handler and returns Unit. Kind 1 and every other
 * kind register a dispose callback on a DisposableEffectScope, for the first or second payment
 * effect.
 */
package level.game.feature_payments

import androidx.compose.runtime.DisposableEffectScope
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.level_core.screens.StripePaymentResult

class PaymentEffectHandler(
    private val viewModel: PaymentsViewModel,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        return when (kind) {
            0 -> {
                val payload = event as StripePaymentResult
                val paymentId = payload.sessionId
                viewModel.handleStripePaymentSuccess(paymentId)
                Unit
            }
            1 -> (event as DisposableEffectScope).onDispose {
                viewModel.disposeFirstPaymentEffect()
            }
            else -> (event as DisposableEffectScope).onDispose {
                viewModel.disposeSecondPaymentEffect()
            }
        }
    }
}
