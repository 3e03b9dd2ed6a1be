/*
 * Carries a subscription cancellation request whose Gson keys are snake_case; cancelAtCycleEnd
 * defaults to true unless the caller overrides it.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class RazorpayCancelSubscriptionRequest(
    @SerializedName("subscription_id") val subscriptionId: String,
    @SerializedName("cancel_at_cycle_end") val cancelAtCycleEnd: Boolean = true
)
