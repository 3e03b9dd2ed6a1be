/*
 * Models the reply to a checkout request, with the same JSON key names for both Gson and
 * kotlinx.serialization.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The success field has no default, while message, checkoutUrl and checkoutSessionId are null when
 * missing.
 */
@Serializable
data class StripeAstroCheckoutResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("checkoutUrl")
    val checkoutUrl: String? = null,
    @SerializedName("checkoutSessionId")
    val checkoutSessionId: String? = null
)
