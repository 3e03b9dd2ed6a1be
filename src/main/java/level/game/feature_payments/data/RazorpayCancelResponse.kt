/*
 * Maps a subscription cancellation reply from JSON via Gson: an id, a message and, if present, the
 * cancelled subscription.
 */
package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName

data class RazorpayCancelResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("cancelledSubscription")
    val cancelledSubscription: RazorpaySubscription? = null
)
