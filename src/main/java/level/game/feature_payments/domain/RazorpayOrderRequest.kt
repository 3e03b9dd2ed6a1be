package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Body of createRazorpayOrder: the amount in rupees for the product, with the buyer's contact
 * details for the checkout prefill.
 */
class RazorpayOrderRequest(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currency")
    val currency: String = "INR",
    @SerializedName("product_id")
    val productId: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("contact")
    val contact: String = ""
)
