package level.game.feature_gift_a_subscription.presenation

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import level.game.level_core.data.PaymentProcessor

/**
 * Helper function to reset states after a delay
 */
private suspend fun GiftSubscriptionViewModel.resetAfterDelay() {
    delay(1000)

    _screenState.update { currentState ->
        currentState.copy(
            customizedMessage = "",
            selectedTemplateUrl = "",
            isProcessingPayment = false,
            couponRedemptionState = PaymentProcessor.ProductState.PRODUCT_STATE_UNPURCHASED,
            selectedProducts = emptyList(),
            selectedProduct = null,
            giftCode = null,
            recipientName = "",
            recipientPhoneNumber = ""
        )
    }
}
