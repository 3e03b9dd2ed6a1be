/*
 * Describes one activity record with its completion time, level, xp and skip flag.
 */
package level.game.level_core.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * SerializedName keys only affect Gson; kotlinx serialization uses the property names instead.
 */
@Serializable
data class OfflineActivityRequest(
    @SerializedName("activity_id") val activity_id: String,
    @SerializedName("activity_type") val activity_type: Int,
    @SerializedName("completed_at") val completed_at: String,
    val level: Int,
    val xp: Int,
    @SerializedName("is_activity_skipped") val isActivitySkipped: Boolean
)
