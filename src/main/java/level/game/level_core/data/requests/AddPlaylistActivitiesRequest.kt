/*
 * Gson request body that adds several activities of one type to a playlist, using snake_case JSON
 * keys.
 */
package level.game.level_core.data.requests

import com.google.gson.annotations.SerializedName

data class AddPlaylistActivitiesRequest(
    @SerializedName("activity_type")
    val activityType: String,
    @SerializedName("activity_ids")
    val activityIds: List<Int>,
    @SerializedName("playlist_id")
    val playlistId: String
)
