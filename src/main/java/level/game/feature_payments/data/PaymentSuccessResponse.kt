/*
 * Wraps saved-payment data together with the response's message and status strings.
 */
package level.game.feature_payments.data

data class PaymentSuccessResponse(
    val data: PaymentSuccessSaveData,
    val message: String,
    val status: String
)
