package level.game.feature_gift_subscription.data

import com.google.gson.annotations.SerializedName

/**
 * One gift order in the purchase history. status reads "redeemed/total", e.g. "3/5".
 */
data class GiftHistoryItem(
    @SerializedName("orderId")
    val orderId: String = "",
    @SerializedName("date")
    val date: String = "",
    @SerializedName("couponQuantity")
    val couponQuantity: Int = 0,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("priceAndCurrency")
    val priceAndCurrency: String = "",
    // The order's card image (the template's cropped image), when the history carries one
    @SerializedName("cropped_img_url")
    val croppedImageUrl: String? = null
)
