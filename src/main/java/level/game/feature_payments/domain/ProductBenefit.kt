package level.game.feature_payments.domain

/**
 * One benefit line shown on a payment page product card.
 */
data class ProductBenefit(
    val text: String = ""
)
