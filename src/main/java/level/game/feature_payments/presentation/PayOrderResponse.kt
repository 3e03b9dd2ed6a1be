package level.game.feature_payments.presentation

/**
 * Marks a completed web-gateway purchase on the payment page; paymentType holds the product id
 * that was bought.
 */
data class PayOrderResponse(
    val paymentType: String? = null
)
