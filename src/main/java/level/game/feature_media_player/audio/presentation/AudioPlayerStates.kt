package level.game.feature_media_player.audio.presentation

/**
 * Represents the state of the audio player.
 */
data class AudioPlayerStates(
    val activityName: String = "",
    val isBuffering: Boolean = false,
    val isLoading: Boolean = false,
    val playbackSpeed: Float = 1.0f,
    val duration: Long = 0L,
    val progress: Float = 0f,
    val progressString: String = "",
    val isPlaying: Boolean = false,
    val imageUrl: String = "",
    val remainingProgress: String = "",
    val ended: Boolean = false,
    val repeatMode: Int = 0,
    val isStartEventCalled: Boolean = false,
    val errorMessage: String? = null,
    /** Queue index of the item playing. */
    val currentItemIndex: Int = 0,
)
