/*
 * Holds the result of a payment verification call: a required success flag, an optional message,
 * payment and order ids, subscription details and a premium-till string.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RazorpayVerifyPaymentResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String? = "",

    // Payment verification fields
    @SerializedName("payment_id")
    val paymentId: String? = null,

    @SerializedName("order_id")
    val orderId: String? = null,

    // Subscription-related fields
    @SerializedName("subscription_details")
    val subscriptionDetails: SubscriptionDetails? = null,

    @SerializedName("premium_till")
    val premiumTill: String? = null
)
