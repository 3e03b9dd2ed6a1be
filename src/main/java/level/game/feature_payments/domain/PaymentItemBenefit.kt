/*
 * Pairs a benefit title with a flag that marks it as valid.
 */
package level.game.feature_payments.domain

data class PaymentItemBenefit(
    val isValid: Boolean,
    val title: String
)
