/*
 * Gson model of the reply to redeeming a gift code, carrying the discount, extra and coupon days,
 * subscription type and an optional end date.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName

data class CouponRedemption(
    val id: Int,
    val message: String,
    @SerializedName("discount_percentage") val discountPercentage: Int,
    @SerializedName("extra_days") val extraDays: Int,
    @SerializedName("coupon_id") val couponId: Int,
    @SerializedName("coupon_days") val couponDays: Int,
    @SerializedName("subscription_type") val subscriptionType: Int,
    @SerializedName("premium_till") val premiumTill: String?=""
)
