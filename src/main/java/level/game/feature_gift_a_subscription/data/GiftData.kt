/*
 * One gift's coupon code, message, image, order, usage limit, date and display texts; annotated
 * fields map snake_case JSON keys, and the rest match keys by name.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName

data class GiftData(
    @SerializedName("coupon_code")
    val couponCode: String,
    val customMessage: String,
    val imgUrl: String,
    val orderId: String,
    @SerializedName("usage_limit_count")
    val usageLimitCount: Int,
    val date: String,
    @SerializedName("header_text")
    val headerText: String,
    @SerializedName("body_text")
    val bodyText: String
)
