/*
 * One playlist entry as read from MusicPlaylist's data array.
 */
package level.game.feature_music.data

data class MusicPlaylistItem(
    val name: String,
    val totalSong: Int,
    val totalXp: Int,
    val img: String
)
