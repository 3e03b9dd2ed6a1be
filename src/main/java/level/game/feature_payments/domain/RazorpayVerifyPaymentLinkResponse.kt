package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Answer of verifyRazorpayPaymentLink; only a status of "paid" unlocks what was bought.
 */
data class RazorpayVerifyPaymentLinkResponse(
    @SerializedName("status")
    val status: String? = null
)
