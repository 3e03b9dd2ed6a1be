/*
 * Request body that identifies one playlist by its id together with its activity type.
 */
package level.game.feature_create_playlist.data.requests.body

import com.google.gson.annotations.SerializedName

data class GetUserPlaylistRequestBody(
    @SerializedName("activity_type") val activityType: String,
    @SerializedName("playlist_id") val playlistId: String,
)
