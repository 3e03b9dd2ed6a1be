package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Body of verifyRazorpaySubscription.
 */
data class RazorpayVerifySubscriptionRequest(
    @SerializedName("razorpay_subscription_id")
    val razorpaySubscriptionId: String?,
    @SerializedName("razorpay_payment_id")
    val razorpayPaymentId: String?,
    @SerializedName("razorpay_signature")
    val razorpaySignature: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("selected_product_id")
    val selectedProductId: String?,
    @SerializedName("payeremailid")
    val payeremailid: String?
)
