/*
 * Maps a coupon validation reply through Gson; snake-case JSON keys bind to camel-case fields,
 * while id and message keep their property names.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

data class CouponValidationResponse(
    @SerializedName("coupon_id")
    val couponIdd: Int,
    @SerializedName("discount_percentage")
    val discountPercentage: Int,
    @SerializedName("coupon_days")
    val couponDays: Int,
    val id: Int,
    @SerializedName("subscription_type")
    val subscriptionType: Int,
    val message: String,
)
