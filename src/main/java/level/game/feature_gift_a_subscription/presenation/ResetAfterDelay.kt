/*
 * Clears the gift form and payment flags one second after it is called, returning productState to
 * unpurchased and dropping the selected product.
 */
package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import level.game.level_core.data.PaymentProcessor

/**
 * Helper function to reset states after a delay
 */
internal suspend fun GiftSubscriptionViewModel.resetAfterDelay() {
    delay(1000)

    // Leaves giftTemplates and stripeClientSecret untouched.
    _screenState.update { currentState ->
        currentState.copy(
            customizedMessage = "",
            selectedTemplateUrl = "",
            isPaymentLoading = false,
            productState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
            selectedProduct = null
        )
    }
}
