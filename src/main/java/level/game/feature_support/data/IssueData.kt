/*
 * Holds one support issue as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName.
 */
package level.game.feature_support.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson can use it,
 * so keys missing from the JSON keep these defaults.
 */
data class IssueData(
    @SerializedName("__v")
    val __v: Int = 0,
    @SerializedName("_id")
    val _id: String = "",
    @SerializedName("code")
    val code: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("current_status")
    val currentStatus: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("image_urls")
    val imageUrls: List<String> = listOf(),
    @SerializedName("is_resolved")
    val isResolved: Boolean = false,
    @SerializedName("platform")
    val platform: String = "",
    @SerializedName("reminder_count")
    val reminderCount: Int = 0,
    @SerializedName("ticket_id")
    val ticketId: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("video_urls")
    val videoUrls: List<String> = listOf()
)
