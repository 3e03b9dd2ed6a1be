/*
 * Describes one conversation record with owner, title, timestamps and last message, all non-null
 * strings mapped from snake_case JSON keys.
 */
package level.game.feature_personal_coach.data.models

import com.google.gson.annotations.SerializedName

data class CoachConversation(
    val id: String,
    @SerializedName("user_id") val userId: String,
    val title: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("last_message") val lastMessage: String
)
