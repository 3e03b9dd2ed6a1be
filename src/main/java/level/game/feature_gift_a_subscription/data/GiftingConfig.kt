/*
 * Maps string keys to GiftPlanPricing entries for each of two payment providers, stripe and
 * razorpay; either map may be null.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GiftingConfig(
    @SerializedName("stripe")
    val stripe: Map<String, GiftPlanPricing>?,
    @SerializedName("razorpay")
    val razorpay: Map<String, GiftPlanPricing>?
)
