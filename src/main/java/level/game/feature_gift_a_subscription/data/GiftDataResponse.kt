/*
 * Wraps the gift list, which Gson reads from the JSON key data into gifts.
 */
package level.game.feature_gift_a_subscription.data

import com.google.gson.annotations.SerializedName

data class GiftDataResponse(
    val id: Int,
    @SerializedName("data") val gifts: List<GiftData>
)
