/*
 * Maps the subscription check reply through Gson. Only hasActiveSubscription is declared non-null,
 * so callers must handle null in the purchase and upgrade flags, messages, plan names and details.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

data class CheckSubscriptionResponse(
    @SerializedName("hasActiveSubscription") val hasActiveSubscription: Boolean,
    @SerializedName("canPurchase") val canPurchase: Boolean? = null,
    @SerializedName("canUpgrade") val canUpgrade: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("error") val error: String? = null,
    @SerializedName("currentPlan") val currentPlan: String? = null,
    @SerializedName("requestedPlan") val requestedPlan: String? = null,
    @SerializedName("subscription") val subscription: SubscriptionDetails? = null
)
