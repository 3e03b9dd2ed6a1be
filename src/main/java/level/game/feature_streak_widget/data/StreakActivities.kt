/*
 * Gson-mapped streak entry; completedAt reads the JSON key completed_at.
 */
package level.game.feature_streak_widget.data

import com.google.gson.annotations.SerializedName

data class StreakActivities(
    @SerializedName("completed_at")
    val completedAt: String,
    val isDone: Boolean
)
