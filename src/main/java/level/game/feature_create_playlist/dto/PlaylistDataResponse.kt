/*
 * Pairs a playlist id with pages, each page a list of sets.
 */
package level.game.feature_create_playlist.dto

data class PlaylistDataResponse(
    val id : Int,
    val pages :List<List<SetPlaylistData>>

)
