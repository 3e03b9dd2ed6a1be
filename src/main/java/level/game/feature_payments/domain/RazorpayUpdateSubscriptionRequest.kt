/*
 * Carries a subscription update request where only the subscription id is required and all other
 * fields default to null.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson writes the snake_case keys and skips nulls by default, leaving unset options out.
 */
@Serializable
data class RazorpayUpdateSubscriptionRequest(
    @SerializedName("subscription_id") val subscriptionId: String,
    @SerializedName("plan_id") val planId: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("remaining_count") val remainingCount: Int? = null,
    @SerializedName("start_at") val startAt: Long? = null,
    @SerializedName("schedule_change_at") val scheduleChangeAt: String? = null,
    @SerializedName("customer_notify") val customerNotify: Boolean? = null
)
