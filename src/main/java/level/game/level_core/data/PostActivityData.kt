/*
 * Gson model of one post-activity record, mapping snake_case JSON keys such as activity_type and
 * completed_count onto camelCase properties.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName

/**
 * Only backgroundUrl may be null.
 */
data class PostActivityData(
    @SerializedName("id") val id: Int,
    @SerializedName("activity_type") val activityType: Int,
    @SerializedName("text") val text: String,
    @SerializedName("background_url") val backgroundUrl: String? = "",
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("completed_count") val completedCount: Int,
    @SerializedName("streak") val streak: Int
)
