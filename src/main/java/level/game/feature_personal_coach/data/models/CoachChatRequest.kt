/*
 * Carries a question tied to a conversation and user; keys serialize in snake_case and isHistory
 * defaults to false.
 */
package level.game.feature_personal_coach.data.models

import com.google.gson.annotations.SerializedName

data class CoachChatRequest(
    @SerializedName("conversation_id") val conversationId: String,
    val question: String,
    @SerializedName("user_id") val userId: String,
    @SerializedName("is_history") val isHistory: Boolean = false,
)
