/*
 * Holds one payment FAQ entry parsed by Gson, mapping snake_case timestamp keys through
 * @SerializedName.
 */
package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName

data class PaymentFAQsListItem(
    val answer: String,
    @SerializedName("created_at")
    val createdAt: String,
    val id: Int,
    val question: String,
    val tags: Any,
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
