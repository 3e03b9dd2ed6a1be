package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Body of the Stripe verify and confirm-order calls. purchase_time is whatever unit the caller
 * passes (the payment page sends seconds to verify and milliseconds to confirm).
 */
data class StripeVerifyTransactionRequest(
    @SerializedName("order_id")
    val order_id: String,
    @SerializedName("product_id")
    val product_id: String,
    @SerializedName("transaction_id")
    val transaction_id: String?,
    @SerializedName("subscription_status")
    val subscription_status: Boolean,
    @SerializedName("purchase_time")
    val purchase_time: Long,
    @SerializedName("merchant_id")
    val merchant_id: String,
    @SerializedName("payment_gateway")
    val payment_gateway: String
)
