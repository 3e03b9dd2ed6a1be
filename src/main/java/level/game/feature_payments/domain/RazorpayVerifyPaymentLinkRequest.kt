/*
 * Carries one payment link id for verification, serialized by Gson under the key paymentLinkId.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RazorpayVerifyPaymentLinkRequest(
    @SerializedName("paymentLinkId") val paymentLinkId: String
)
