/*
 * Describes an unredeemed gift coupon: its code, template, message and two counts.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName

data class UnRedeemedCoupon(
    val coupon: String,
    @SerializedName("coupon_number")
    val couponCount: Int,
    @SerializedName("gift_template")
    val giftTemplate: String,
    @SerializedName("gift_message")
    val giftMessage: String,
    @SerializedName("total_count")
    val totalCount: Int
)
