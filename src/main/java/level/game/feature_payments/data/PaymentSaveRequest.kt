/*
 * Groups one purchase's order, product, timing, state, token, quantity and acknowledgement fields
 * into a single request object.
 */
package level.game.feature_payments.data

data class PaymentSaveRequest(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val quantity: Int,
    val acknowledged: Boolean,
    val obfuscatedAccountId: String,
    val obfuscatedProfileId: String
)
