package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Answer of createRazorpayCheckout; a null order id means no checkout was created.
 */
data class RazorpayCheckoutResponse(
    @SerializedName("order_id")
    val orderId: String? = null
)
