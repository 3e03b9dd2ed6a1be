/*
 * Pairs an id with one unredeemed coupon, unlike the list-valued template response.
 */
package level.game.feature_gift_a_subscription.data

data class UnredeemedCouponResponse(
    val id: Int,
    val data: UnRedeemedCoupon
)
