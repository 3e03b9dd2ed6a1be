package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName

/**
 * Body of updateUserPlan, sent after the backend has verified a web-gateway payment.
 */
data class UpdateUserPlanRequest(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("amount")
    val amount: Double?,
    @SerializedName("payment_gateway")
    val paymentGateway: String
)
