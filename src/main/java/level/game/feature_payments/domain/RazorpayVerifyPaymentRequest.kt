package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Body of verifyRazorpayPayment for a one-time order.
 */
data class RazorpayVerifyPaymentRequest(
    @SerializedName("razorpay_order_id")
    val razorpayOrderId: String?,
    @SerializedName("razorpay_payment_id")
    val razorpayPaymentId: String?,
    @SerializedName("razorpay_signature")
    val razorpaySignature: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("selected_product_id")
    val selectedProductId: String?
)
