package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The subscription a verify or check answer reports: its id and the date premium runs to.
 */
@Serializable
data class SubscriptionDetails(
    @SerializedName("subscription_id")
    val subscriptionId: String = "",
    @SerializedName("valid_till")
    val validTill: String? = null
)
