/*
 * Describes a subscription's state (plan type, id, auto-renewal, trial phase and cancellation),
 * mapped from snake_case JSON keys.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only status lacks a default, so every caller must pass it; subscription_type and cancelled are
 * nullable, so they can still be null despite their defaults.
 */
@Serializable
data class GoogleSubscriptionDetails(
    val status: String,
    @SerializedName("subscription_type") val subscription_type: String? = "free",
    @SerializedName("subscription_id") val subscription_id: String = "",
    @SerializedName("auto_renewing") val auto_renewing : Boolean = false,
    @SerializedName("free_trial_phase") val free_trial_phase : Boolean = false,
    @SerializedName("cancelled") val cancelled : Boolean? = false
)
