/*
 * Holds one playlist entry parsed from JSON: id, name, thumbnail, time and experience points.
 */
package level.game.level_core.data.responses

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson maps the JSON key exp onto xp.
 */
@Serializable
data class PlaylistObject(
    @SerializedName("id") val id: Int,
    @SerializedName("playlist_id") val playlistId: String = "",
    @SerializedName("playlist_name") val playlistName: String = "",
    @SerializedName("thumbnail") val thumbnail: String = "",
    @SerializedName("time") val time: Int,
    @SerializedName("exp") val xp: Int
)
