/*
 * Gson maps the JSON "data" array onto the playlist item list.
 */
package level.game.feature_music.data

import com.google.gson.annotations.SerializedName

data class MusicPlaylist(
    @SerializedName("data")
    val musicPlaylistStaticData: List<MusicPlaylistItem>
)
