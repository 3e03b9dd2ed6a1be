/*
 * Holds the details of one purchase as a value. As a data class, two requests are equal only when
 * all ten fields match.
 */
package level.game.level_core.data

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
