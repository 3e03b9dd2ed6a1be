/*
 * Holds one question and its reply, read from reply_message, with optional recommended activities
 * and a timestamp defaulting to null.
 */
package level.game.feature_personal_coach.data.models

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class CoachChatMessage(
    val question: String,
    @SerializedName("reply_message") val replyMessage: String,
    val recommendations: List<ActivityResponse>?,
    val timestamp: String? = null,
)
