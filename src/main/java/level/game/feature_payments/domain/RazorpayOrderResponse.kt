package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Answer of createRazorpayOrder: the order id the checkout opens.
 */
class RazorpayOrderResponse(
    @SerializedName("order_id")
    val orderId: String? = null
)
