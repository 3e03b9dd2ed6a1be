/*
 * Reply from saveGiftData with an id, a message and a coupon list that may be null.
 */
package level.game.feature_gift_a_subscription.data

data class GiftCoupons(
    val coupons: List<Coupon>?,
    val id: Int,
    val message: String
)
