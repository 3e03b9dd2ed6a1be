/*
 * Gson model of one coupon, reading its code from coupon_code and whether it is redeemed.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName("coupon_code")
    val couponCode: String,
    val redeemed: Boolean
)
