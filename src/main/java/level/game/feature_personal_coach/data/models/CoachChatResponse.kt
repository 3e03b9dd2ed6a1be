/*
 * Groups a conversation id, title, messages and suggestions; every field has a default, so callers
 * may omit any.
 */
package level.game.feature_personal_coach.data.models

import com.google.gson.annotations.SerializedName

data class CoachChatResponse(
    @SerializedName("conversation_id") val conversationId: String = "",
    val title: String? = null,
    val messages: List<CoachChatMessage> = emptyList(),
    val suggestions: List<CoachSuggestion>? = null
)
