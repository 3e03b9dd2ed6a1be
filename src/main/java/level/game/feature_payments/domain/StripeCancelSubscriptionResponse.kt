/*
 * Models the reply to a subscription cancellation; success has no default, and message is null
 * when missing.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class StripeCancelSubscriptionResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String? = null
)
