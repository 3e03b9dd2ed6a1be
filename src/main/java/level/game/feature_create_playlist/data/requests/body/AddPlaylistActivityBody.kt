/*
 * Gson request body that names one playlist, the activity type and the activity ids to add to it.
 */
package level.game.feature_create_playlist.data.requests.body

import com.google.gson.annotations.SerializedName

class AddPlaylistActivityBody(
    @SerializedName("activity_type") val activityType: String,
    @SerializedName("playlist_id") val playlistId: String,
    @SerializedName("activity_ids") val activityIds: List<String>
)
