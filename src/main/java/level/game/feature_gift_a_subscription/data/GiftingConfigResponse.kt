/*
 * Wraps the gifting config with a status flag; config is nullable, so callers must handle it
 * missing.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class GiftingConfigResponse(
    @SerializedName("status")
    val status: Boolean,
    @SerializedName("config")
    val config: GiftingConfig?
)
