package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Body of createStripeCheckoutSession: the product, its amount in the currency's minor unit, and
 * the buyer's contact details.
 */
class StripeCheckoutSessionRequest(
    @SerializedName("product_id")
    val productId: String = "",
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("email")
    val email: String = "",
    @SerializedName("contact")
    val contact: String = ""
)
