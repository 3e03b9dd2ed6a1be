package level.game

/**
 * Data class to store the currently playing music details
 * */
data class CurrentPlayingMusic(

    // music image
    val musicImage: String = "",
    // music name
    val musicName: String = "",
    // music progress
    val musicProgress: Long = 0,
    // music duration
    val musicDuration: Long = 0,
    // music playing or not
    val isPlaying: Boolean = false,
    // is the music paid
    val isPaid: Int = 0,
    // is the music under the playlist
    val isPlaylist: Int = 0,
    // music track type
    val trackType: String = "",
    // trackId
    val trackId: String = "",
    // is the track from series
    val isSeries: Int = 0,
    // series id
    val seriesId: String = ""
)
