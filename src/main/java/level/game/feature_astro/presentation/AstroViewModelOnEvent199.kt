/*
 * Watches whether payment failed; each true value sets PAYMENT_FAILED in the state and resets the
 * processor's flows for this product.
 */
package level.game.feature_astro.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.data.PaymentProcessor

suspend fun onEvent199(astroViewModel: AstroViewModel, productId: String) {
    astroViewModel.paymentProcessor.isPaymentFailed()
        .collect { isPaymentFailed ->
            if (isPaymentFailed) {
                astroViewModel._stateFlow.update {
                    // This state lets the purchase check in onEvent198 pass on its next emission.
                    it.copy(
                        currentPaymentState = PaymentProcessor.ProductState.PAYMENT_FAILED
                    )
                }
                astroViewModel.paymentProcessor.resetTheFlows(productId)
            }
        }
}
