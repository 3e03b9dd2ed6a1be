/*
 * Represents a user's playlist as its id, name and activity list, which Gson reads from the
 * snake_case keys playlist_id, playlist_name and playlist.
 */
package level.game.feature_create_playlist.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class UserPlaylistData (
    @SerializedName("playlist_id")
    val playlistId : Int,
    @SerializedName("playlist_name")
    val playlistName : String,
    @SerializedName("playlist")
    val playlist: List<ActivityResponse>
        )
