/*
 * Pairs a full text with a bold text, which Gson reads from the snake_case keys full_text and
 * bold_text.
 */
package level.game.feature_payments.data

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
data class BoldText(
    @SerializedName("full_text")
    val fullText: String,
    @SerializedName("bold_text")
    val boldText: String
)
