/*
 * One history entry from JSON: its completion time as text, its activities, and a freeze flag.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class HistoryResponseItem(
    @SerializedName("completed_at") val completedAt: String,
    @SerializedName("data") val activities: List<ActivityResponse>,
    @SerializedName("isFreeze") val isFreeze: Boolean
)
