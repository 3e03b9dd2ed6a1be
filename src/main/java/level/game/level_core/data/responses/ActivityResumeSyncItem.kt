/*
 * Holds one activity's id, numeric type, stop position and content length, read by Gson from
 * snake_case JSON keys.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName

data class ActivityResumeSyncItem(
    @SerializedName("activity_id")
    val activityId: Long,

    @SerializedName("activity_type")
    val activityType: Int,

    @SerializedName("stopped_at")
    val stoppedAt: Long,

    @SerializedName("content_length")
    val contentLength: Long,
)
