/*
 * Wraps the payment FAQ reply: status, message and the list of FAQ entries.
 */
package level.game.feature_payments.data

data class PaymentFAQsResponse(
    val data: List<PaymentFAQsListItem>,
    val message: String,
    val status: String
)
