/*
 * Holds a subscription record whose nullable fields default to zero or an empty string.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionType(
    val id: Int?=0,
    val type: String?="",
    @SerializedName("plan_type")
    val plan_type: String?=""
)
