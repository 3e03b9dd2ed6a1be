/*
 * Models the reply to a playlist creation request, and Gson maps the JSON keys id, data and
 * message onto these three fields.
 */
package level.game.feature_create_playlist.dto

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable
import level.game.level_core.data.responses.PlaylistObject

@Serializable
data class PlaylistCreationResponse(
    @SerializedName("id")
    val playlistId: Int,
    @SerializedName("data")
    val playlistObject: PlaylistObject,
    @SerializedName("message")
    val message: String
)
