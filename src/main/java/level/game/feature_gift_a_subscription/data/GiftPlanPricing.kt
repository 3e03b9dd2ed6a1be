/*
 * Pairs an optional price id with an amount and is annotated for both kotlinx.serialization and
 * Gson; kotlinx.serialization uses the defaults when a key is absent.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class GiftPlanPricing(
    @SerializedName("priceId")
    val priceId: String? = null,
    @SerializedName("amount")
    val amount: Int = 0
)
