/*
 * Top-level payment response holding a status, a message and the list of plan items under data.
 */
package level.game.feature_payments.domain

data class PaymentResponseDto(
    val data: List<PaymentResponseItem>,
    val message: String,
    val status: String
)
