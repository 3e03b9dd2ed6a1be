/*
 * Describes one named set that holds both categorised playlists and a flat activity list.
 */
package level.game.feature_create_playlist.dto

import com.google.gson.annotations.SerializedName
import level.game.level_core.domain.ActivityResponse

data class SetPlaylistData (
    val category :List<CategorisedPlaylist>,
    @SerializedName("items")
    val list : List<ActivityResponse>,
    val name: String
)
