/*
 * Gson model of one subscription record, with no defaults; every field except amount and id is
 * read as text.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

data class SubsDetail(
    val amount: Int,
    @SerializedName("created_at")
    val createdAt: String,
    val currency: String,
    @SerializedName("premium_ends_on")
    val date: String,
    val id: Int,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("plan_type")
    val planType: String,
    val platform: String,
    val status: String,
    @SerializedName("transaction_id")
    val transactionId: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: String
)
