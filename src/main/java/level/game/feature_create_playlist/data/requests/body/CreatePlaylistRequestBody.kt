/*
 * Gson request body for saving a playlist: its name, activity type and integer item list. The
 * playlist id is optional and defaults to null.
 */
package level.game.feature_create_playlist.data.requests.body

import com.google.gson.annotations.SerializedName

data class CreatePlaylistRequestBody(
    val playlist: List<Int>,
    @SerializedName("activity_type") val activityType: String,
    @SerializedName("playlist_name") val playlistName: String,
    @SerializedName("playlist_id") val playlistId: String? = null
)
