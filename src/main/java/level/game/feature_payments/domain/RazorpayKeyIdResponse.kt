package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Answer of getRazorpayKeyId: the public key id the Razorpay checkout is opened with.
 */
data class RazorpayKeyIdResponse(
    @SerializedName("key_id")
    val keyId: String = ""
)
