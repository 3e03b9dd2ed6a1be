/*
 * One purchasable gift plan; quantity defaults to one and the Stripe price id may be null.
 */
package level.game.feature_gift_a_subscription.presenation.states

data class GiftProduct(
    val productId: String,
    val duration: Int,
    val price: Int,
    val quantity: Int = 1,
    val subscriptionType: String,
    val stripePriceId: String?
)
