/*
 * Holds one RazorpayItem, read and written under the JSON key "item".
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Both kotlinx and Gson map this field to "item".
 */
@kotlinx.serialization.Serializable
data class RazorpayAddon(
    @SerializedName("item")
    val item: RazorpayItem,
)
