/*
 * Holds the fields of a Razorpay subscription request. Gson writes each property under its
 * snake_case SerializedName key, while kotlinx serialization ignores those annotations and uses
 * the Kotlin property names.
 */
package level.game.feature_payments.domain

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Only planId is required. Quantity and customerNotify default to 1, isFreeTrial defaults to
 * false, and the nullable fields default to null.
 */
@Serializable
data class RazorpaySubscriptionRequest(
    @SerializedName("plan_id")
    val planId: String,
    @SerializedName("customer_notify")
    val customerNotify: Int = 1,
    @SerializedName("total_count")
    val totalCount: Int? = null,
    @SerializedName("quantity")
    val quantity: Int = 1,
    @SerializedName("start_at")
    val startAt: Long? = null,
    @SerializedName("expire_by")
    val expireBy: Long? = null,
    @SerializedName("addons")
    val addons: List<RazorpayAddon>? = null,
    @SerializedName("notes")
    val notes: Map<String, String>? = null,
    @SerializedName("customer_id")
    val customerId: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    val email: String = "",
    @SerializedName("plan_type")
    val planType: Int? = null,
    @SerializedName("is_free_trial")
    val isFreeTrial: Boolean = false
)
