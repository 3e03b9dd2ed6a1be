/*
 * One subscription record returned by the subscription list call, mapped from snake_case JSON
 * keys.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * SerializedName is read only by Gson, so kotlinx.serialization would expect the camelCase
 * property names as keys instead.
 */
@Serializable
data class RazorpaySubscription(
    val id: Int,
    @SerializedName("user_id") val userId: String,
    @SerializedName("plan_id") val planId: String,
    @SerializedName("rzp_subscription_id") val rzpSubscriptionId: String,
    @SerializedName("subscription_created_at") val subscriptionCreatedAt: String,
    @SerializedName("subscription_updated_at") val subscriptionUpdatedAt: String,
    @SerializedName("plan_type") val planType: String,
    @SerializedName("subscription_status") val subscriptionStatus: String
)
