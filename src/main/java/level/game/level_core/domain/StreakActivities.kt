/*
 * One streak entry: an id, the completion time as a raw string, the activity type and a freeze
 * flag.
 */
package level.game.level_core.domain

import com.google.gson.annotations.SerializedName

data class StreakActivities(
    val id: Long,
    @SerializedName("completed_at") val completedAt: String,
    @SerializedName("activity_type") val activityType: String,
    @SerializedName("isFreeze") val isFreeze: Boolean
)
